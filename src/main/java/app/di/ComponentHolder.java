/*
 * Holds the app-wide component given at construction; the field cannot be reassigned.
 */
package app.di;

public final class ComponentHolder {

  public final AppComponent singletonComponent;

  public ComponentHolder( AppComponent singletonComponent) {
    this.singletonComponent = singletonComponent;
  }
}
