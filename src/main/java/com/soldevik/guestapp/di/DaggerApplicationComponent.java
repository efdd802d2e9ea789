package com.soldevik.guestapp.di;

import com.soldevik.guestapp.di.home.AndroidPermissionModule;
import com.soldevik.guestapp.di.home.HomeModule;
import com.soldevik.guestapp.di.login.LoginEmailVerificationModule;

import dagger.internal.Preconditions;

/**
 * Builds instances of the [ApplicationComponent].
 */
public final class DaggerApplicationComponent {
  private DaggerApplicationComponent() {
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Same as builder().build(); possible because no module instance has to be supplied.
   */
  public static ApplicationComponent create() {
    return new Builder().build();
  }

  public static final class Builder {
    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder applicationModule(ApplicationModule applicationModule) {
      // Null is still rejected with NullPointerException even though the module instance is
      // otherwise discarded.
      Preconditions.checkNotNull(applicationModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder loginEmailVerificationModule(
        LoginEmailVerificationModule loginEmailVerificationModule) {
      Preconditions.checkNotNull(loginEmailVerificationModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder homeModule(HomeModule homeModule) {
      Preconditions.checkNotNull(homeModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder androidPermissionModule(AndroidPermissionModule androidPermissionModule) {
      Preconditions.checkNotNull(androidPermissionModule);
      return this;
    }

    public ApplicationComponent build() {
      // No setter stores anything, so every build() returns a new component that ignores all
      // module arguments.
      return new ApplicationComponentImpl();
    }
  }

  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponentImpl = this;
  }
}
