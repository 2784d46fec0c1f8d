/*
 * Top-level component type; implementing ApplicationInjector is what lets InjectedApplication cast
 * its generated component and inject the application.
 */
package app.di;

import dagger.hilt.internal.GeneratedComponent;
import contextfix.ContextFixUtil;
import app.injection.RetainedComponentProvider;

public abstract class ServiceComponent implements ContextFixUtil.ContextFixEntryPoint, RetainedComponentProvider.RetainedBuilderEntryPoint, GeneratedComponent,
        ApplicationInjector {}
