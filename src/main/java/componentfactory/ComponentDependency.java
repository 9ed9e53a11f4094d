package componentfactory;

/**
 * The component a ContextComponent receives through its provider.
 */
public interface ComponentDependency {
}
