package componentfactory;

/**
 * The component a LoadingDialogHolder receives through its provider.
 */
public interface ComponentDependency {
}
