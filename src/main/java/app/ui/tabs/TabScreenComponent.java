/*
 * Builds providers from one TabItem and one Module, then uses them to inject a tab item creator
 * and an interceptor into a Target. The constructor runs initialize, which creates each provider
 * from those assigned before it. The tab string feeds both the tab item factory and the items
 * handed to the interceptor, so both depend on the same TabItem. DoubleCheck caches the tab item
 * factory, the interceptor and the creator once per component. The Builder requires a TabItem and
 * creates a default Module if none was given.
 */
package app.ui.tabs;

import androidx.fragment.app.Fragment;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TabScreenComponent
extends BaseComponent {
    public Provider<String> tabProvider;
    public Provider<TabItems> itemsProvider;
    public Provider<TabInterceptor> interceptorProvider;
    public Provider<Target.TabItemCreator> tabItemCreatorProvider;
    public Provider<Fragment> fragmentProvider;
    public Provider<TabItemFactory> tabItemProvider;

    public TabScreenComponent(TabItem tabItem, Module module2) {
        this.initialize(tabItem, module2);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(Target target) {
        this.injectMembers(target);
    }

    public final Target injectMembers(Target target) {
        // The creator and interceptor are cached by DoubleCheck, so every injected target shares
        // them.
        Injector.injectItems(target, this.tabItemCreatorProvider.get());
        Injector.injectInterceptor(target, this.interceptorProvider.get());
        return target;
    }

    /**
     * tabItemCreatorProvider must be assigned last because it reads the tab item, interceptor and
     * fragment providers.
     */
    public final void initialize(TabItem tabItem, Module module2) {
        this.tabProvider = TabModule_ProvideTabFactory.create(tabItem);
        this.tabItemProvider = DoubleCheck.provider(TabModule_ProvideTabItemFactory.create(this.tabProvider));
        // itemsProvider is assigned inside the argument list and is not wrapped in DoubleCheck;
        // only the interceptor built from it is cached.
        this.interceptorProvider = DoubleCheck.provider(TabModule_ProvideInterceptorFactory.create(module2, this.itemsProvider = TabModule_ProvideItemsFactory.create(this.tabProvider)));
        this.fragmentProvider = AdEventHub.create(tabItem);
        this.tabItemCreatorProvider = DoubleCheck.provider(TabFactory_Factory.create(this.tabItemProvider, this.interceptorProvider, this.fragmentProvider));
    }

    public static final class Builder {
        public TabItem tabItem;
        public Module module;

        public Builder() {
        }

        public BaseComponent build() {
            // Throws IllegalStateException when no TabItem was set.
            Preconditions.checkBuilderRequirement(this.tabItem, TabItem.class);
            // A missing Module falls back to a new default instance.
            if (this.module == null) {
                this.module = new Module();
            }
            return new TabScreenComponent(this.tabItem, this.module);
        }

        public Builder setTabItem(TabItem tabItem) {
            this.tabItem = Preconditions.checkNotNull(tabItem);
            return this;
        }

        public Builder setModule(Module module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }
}
