package app.di;

import app.components.ComponentMarker;
import app.inject.HiltViewModelFactory;

/**
 * @see ViewModelComponentImpl
 */
public abstract class ViewModelFactoryComponent implements HiltViewModelFactory.ViewModelMapProvider, ComponentMarker {
}
