/*
 * Application-level component that exposes one UpdateNotifier source and builds ComponentPair
 * objects pairing the app-wide component with itself.
 */
package app.di;

import app.inject.MainThreadNotifier;
import app.inject2.DoubleCheck;
import app.inject2.Provider;
import lifecycle.UpdateNotifier;

public final class ApplicationComponentImpl extends AppComponent2 {

  public final AppComponent singletonComponent;

  public final ApplicationComponentImpl self = this;

  public final Provider<UpdateNotifier> provider;

  public ApplicationComponentImpl(
      AppComponent singletonComponent
      ) {
    this.singletonComponent = singletonComponent;

    // provideService returns whatever this wrapper yields; the wrapped ServiceProvider creates a
    // new MainThreadNotifier on each get.
    this.provider = DoubleCheck.create(new ServiceProvider<>());
  }

  @SuppressWarnings("unchecked")
  public static final class ServiceProvider<T> implements Provider<T> {
    @Override
    public T get() {
      // The cast is unchecked, so a wrong T fails only where the value is used.
      return (T) new MainThreadNotifier();
    }
  }

  @Override
  public UpdateNotifier provideService() {
    return provider.get();
  }

  @Override
  public ComponentPair createComponent() {
    return new ComponentPair(singletonComponent, self );
  }
}
