package language;

/** Hilt base of LanguageFragment: base.BaseFragment, which injects it through LanguageEntryPoint. */
public abstract class BaseFragment extends base.BaseFragment {
}
