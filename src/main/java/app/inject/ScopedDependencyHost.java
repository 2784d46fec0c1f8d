/*
 * Adds nothing to HiltViewModelFactory.DependencyHost and only gives that contract another name.
 */
package app.inject;

public interface ScopedDependencyHost extends HiltViewModelFactory.DependencyHost {
}
