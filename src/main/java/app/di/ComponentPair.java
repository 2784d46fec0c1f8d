/*
 * Fixed pairing of the app-wide component with an application component;
 * ApplicationComponentImpl.createComponent fills the second slot with itself.
 */
package app.di;

/**
 * @see ApplicationComponentImpl#createComponent()
 */
public final class ComponentPair {

  public final AppComponent singletonComponent;

  public final ApplicationComponentImpl applicationComponent;

  public ComponentPair(
      AppComponent singletonComponent,
      ApplicationComponentImpl applicationComponent) {
    this.singletonComponent = singletonComponent;
    this.applicationComponent = applicationComponent;
  }
}
