package app.di;

import dagger.hilt.internal.GeneratedComponent;
import app.inject.HiltViewModelFactory;

/**
 * @see ViewModelComponentImpl
 */
public abstract class ViewModelFactoryComponent implements HiltViewModelFactory.ViewModelMapProvider, GeneratedComponent {
}
