/*
 * Builds a small graph of providers from one TabItem and one FragmentModule, then uses it to fill
 * a Target's tab item creator and interceptor. The constructor runs initialize, which wires each
 * provider from the ones built before it. Most providers are wrapped in DoubleCheck, so each
 * yields one cached instance per component and repeated inject calls reuse those objects. The
 * Builder requires a TabItem and supplies a default FragmentModule when none is set.
 */
package app.ui.tabs;

import androidx.fragment.app.Fragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TabFragmentComponent
extends FragmentComponent {
    public Provider<String> tabProvider;
    public Provider<TabInterceptor> interceptorProvider;
    public Provider<Target.TabItemCreator> tabItemCreatorProvider;
    public Provider<Fragment> fragmentProvider;
    public Provider<TabItemFactory> tabItemProvider;

    public TabFragmentComponent(TabItem tabItem, FragmentModule module) {
        this.initialize(tabItem, module);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(Target target) {
        this.injectMembers(target);
    }

    public final Target injectMembers(Target target) {
        // Both values come from DoubleCheck-wrapped providers, so injecting several targets from
        // one component hands them the same creator and interceptor.
        Injector.injectItems(target, this.tabItemCreatorProvider.get());
        Injector.injectInterceptor(target, this.interceptorProvider.get());
        return target;
    }

    public final void initialize(TabItem tabItem, FragmentModule module) {
        // Not wrapped in DoubleCheck, so nothing is cached at this level.
        this.tabProvider = TabModule_ProvideTabFactory.create(tabItem);
        this.tabItemProvider = DoubleCheck.provider(TabModule_ProvideTabItemFactory.create(this.tabProvider));
        // The interceptor's items come from a factory that takes no tab, unlike
        // TabScreenComponent, where the items are derived from tabProvider.
        this.interceptorProvider = DoubleCheck.provider(FragmentModule_ProvideInterceptorFactory.create(module, FragmentModule_ProvideItemsFactory.create()));
        this.fragmentProvider = AdEventHub.create(tabItem);
        this.tabItemCreatorProvider = DoubleCheck.provider(TabFactory_Factory.create(this.tabItemProvider, this.interceptorProvider, this.fragmentProvider));
    }

    public static final class Builder {
        public TabItem tabItem;
        public FragmentModule module;

        public Builder() {
        }

        public FragmentComponent build() {
            // Dagger's builder check throws IllegalStateException when setTabItem was never
            // called.
            Preconditions.checkBuilderRequirement(this.tabItem, TabItem.class);
            // The module is optional; a fresh FragmentModule is used by default.
            if (this.module == null) {
                this.module = new FragmentModule();
            }
            return new TabFragmentComponent(this.tabItem, this.module);
        }

        public Builder setTabItem(TabItem tabItem) {
            this.tabItem = Preconditions.checkNotNull(tabItem);
            return this;
        }

        public Builder setModule(FragmentModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
