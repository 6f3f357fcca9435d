/*
 * Wires the app's object graph with Dagger. The root component is built from an AppModule and
 * holds app-wide cached providers for a channel Integer, the application Context, an environment
 * provider and a cache repository. Injecting BaseDaggerApplication hands it three things: a map of
 * four sub-component builders, a map of eight router services keyed by module name, and the
 * environment provider. Each sub-component builder is an inner class, so the components it creates
 * read the root's providers directly. Each component keeps its own cached cases and repositories,
 * which it injects into its module's activities and fragments.
 */
package com.pelmelix.sg.frame.di.app;

import android.content.Context;

import com.pelmelix.sg.frame.BaseDaggerApplication;
import com.pelmelix.sg.frame.BaseDaggerApplication_MembersInjector;
import com.pelmelix.sg.frame.di.impl.LocationProtocolImpl;
import com.pelmelix.sg.frame.di.impl.ProtocolAppCompatImpl;
import com.pelmelix.sg.frame.di.sub.EnvironmentProviderImpl_Factory;
import com.github.galnobex.address.data.AddressController_Factory;
import com.github.galnobex.address.data.AddressDataRepository_Factory;
import com.github.galnobex.address.data.AddressToCController_Factory;
import com.github.galnobex.address.data.IAddressRepository;
import com.github.galnobex.address.data.IBasicAddressRepository;
import com.github.galnobex.address.di.AddressComponent;
import com.github.galnobex.address.di.AddressModule;
import com.github.galnobex.address.di.AddressModule_ProvideAddressCenterCaseFactory;
import com.github.galnobex.address.di.AddressModule_ProvideAddressCenterRepositoryFactory;
import com.github.galnobex.address.di.AddressModule_ProvideBasicAddressCenterRepositoryFactory;
import com.github.galnobex.address.di.AddressModule_ProvideIAddressCenterCaseFactory;
import com.github.galnobex.address.domain.AAddressCase;
import com.github.galnobex.address.domain.AddressCaseImpl_Factory;
import com.github.galnobex.address.domain.IAddressCase;
import com.github.galnobex.address.service.AddressManagerProtocolImpl;
import com.github.galnobex.address.ui.AddressEditActivity;
import com.github.galnobex.address.ui.AddressEditActivity_MembersInjector;
import com.github.galnobex.address.ui.AddressManagerActivity;
import com.github.galnobex.address.ui.AddressManagerActivity_MembersInjector;
import com.github.galnobex.basicpic.IPicRepository;
import com.github.galnobex.basicpic.IconCenterModule;
import com.github.galnobex.basicpic.IconCenterModule_ProvideIPicRepositoryFactory;
import com.github.galnobex.basicpic.PicRepositoryImpl;
import com.github.galnobex.cache.CacheDataRepository_Factory;
import com.github.galnobex.cache.ICacheRepository;
import com.github.galnobex.controller.IEnvironmentProvider;
import com.github.galnobex.core.aftersale.ASServerController_Factory;
import com.github.galnobex.core.aftersale.AfterSaleActivity;
import com.github.galnobex.core.aftersale.AfterSaleActivity_MembersInjector;
import com.github.galnobex.core.aftersale.AfterSaleProtocolImpl;
import com.github.galnobex.core.aftersale.AfterSaleV2ResultActivity;
import com.github.galnobex.core.aftersale.AfterSaleV2ResultActivity_MembersInjector;
import com.github.galnobex.core.aftersale.RequestAfterSaleActivity;
import com.github.galnobex.core.aftersale.RequestAfterSaleActivity_MembersInjector;
import com.github.galnobex.core.aftersale.RequestAfterSaleV2Activity;
import com.github.galnobex.core.aftersale.RequestAfterSaleV2Activity_MembersInjector;
import com.github.galnobex.core.aftersale.ServerResultActivity;
import com.github.galnobex.core.aftersale.ServerResultActivity_MembersInjector;
import com.github.galnobex.core.aftersale.di.AfterSaleCenterComponent;
import com.github.galnobex.core.aftersale.di.AfterSaleCenterModule;
import com.github.galnobex.core.aftersale.di.AfterSaleCenterModule_ProvideAfterSaleCaseFactory;
import com.github.galnobex.core.aftersale.domain.AAfterSaleCases;
import com.github.galnobex.core.aftersale.domain.AfterSaleCaseImpl_Factory;
import com.github.galnobex.core.aftersale.domain.SISAfterSaleCaseImpl_Factory;
import com.github.galnobex.core.order.data.IOrderCenterRepository;
import com.github.galnobex.core.order.data.NewOrderController_Factory;
import com.github.galnobex.core.order.data.OrderController_Factory;
import com.github.galnobex.core.order.data.OrderDataRepository_Factory;
import com.github.galnobex.core.order.di.OrderCenterComponent;
import com.github.galnobex.core.order.di.OrderCenterModule;
import com.github.galnobex.core.order.di.OrderCenterModule_ProvideAOrderCaseFactory;
import com.github.galnobex.core.order.di.OrderCenterModule_ProvideOrderPayCaseFactory;
import com.github.galnobex.core.order.di.OrderCenterModule_ProvideOrderRepositoryFactory;
import com.github.galnobex.core.order.di.OrderCenterModule_ProvideRRALOrderCaseFactory;
import com.github.galnobex.core.order.di.OrderProtocolImpl;
import com.github.galnobex.core.order.domain.AOrderCase;
import com.github.galnobex.core.order.domain.IOrderCase;
import com.github.galnobex.core.order.domain.OrderCaseImpl_Factory;
import com.github.galnobex.core.order.domain.OrderSISCaseImpl_Factory;
import com.github.galnobex.core.order.pay.APayCase;
import com.github.galnobex.core.order.pay.OrderPayActivity;
import com.github.galnobex.core.order.pay.OrderPayActivity_MembersInjector;
import com.github.galnobex.core.order.pay.PayCaseImpl_Factory;
import com.github.galnobex.core.order.pay.PayNetController_Factory;
import com.github.galnobex.core.order.rral.OrderDetailActivity;
import com.github.galnobex.core.order.rral.OrderDetailActivity_MembersInjector;
import com.github.galnobex.core.order.rral.OrderListActivity;
import com.github.galnobex.core.order.rral.OrderListActivity_MembersInjector;
import com.github.galnobex.core.order.rral.OrderPayConfirmActivity;
import com.github.galnobex.core.order.rral.OrderPayConfirmActivity_MembersInjector;
import com.github.galnobex.core.order.ui.OrderTabFragment;
import com.github.galnobex.core.order.ui.OrderTabFragment_MembersInjector;
import com.github.galnobex.dagger_utils.SubComponentBuilder;
import com.github.galnobex.pay.PayRouterServiceImpl_Factory;
import com.github.galnobex.router_service.IRouterService;
import com.github.galnobex.ubt.service.impl.SPMUBTProtocolImpl;
import com.github.galnobex.ubt.service.impl.SPMUBTProtocolImpl_Factory;
import com.github.galnobex.uc.data.IUserCenterRepository;
import com.github.galnobex.uc.data.UserCenterController_Factory;
import com.github.galnobex.uc.data.UserCenterDataRepository_Factory;
import com.github.galnobex.uc.di.UserCenterComponent;
import com.github.galnobex.uc.di.UserCenterModule;
import com.github.galnobex.uc.di.UserCenterModule_ProvideIUserCenterCaseFactory;
import com.github.galnobex.uc.di.UserCenterModule_ProvideUserCenterCaseFactory;
import com.github.galnobex.uc.di.UserCenterModule_ProvideUserCenterRepositoryFactory;
import com.github.galnobex.uc.domain.IUCPresentationCase;
import com.github.galnobex.uc.domain.IUserCenterCase;
import com.github.galnobex.uc.domain.UserCenterCaseImpl_Factory;
import com.github.galnobex.uc.presenter.LoginPresenter;
import com.github.galnobex.uc.service.UserCenterProtocolImpl;
import com.github.galnobex.uc.ui.LoginActivity;
import com.github.galnobex.uc.ui.LoginActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root component. Every field is assigned once inside initialize during construction and
 * afterwards only read, both by the root's methods and by the inner sub-component classes.
 */
public final class DaggerAppComponent implements AppComponent {
    /**
     * Wrapped in DoubleCheck, so the AppModule method runs once and every protocol, controller and
     * module method that reads it gets the same Integer.
     */
    private Provider<Integer> componentChannel;
    private Provider<Context> application;
    /**
     * Unscoped factory kept only so it can be handed to the environment provider's module method;
     * it is not cached on its own.
     */
    private EnvironmentProviderImpl_Factory environmentProviderFactory;
    private Provider<IEnvironmentProvider> environmentProvider;
    private Provider<ICacheRepository> cacheRepository;
    /**
     * Copied from the builder, which has already replaced null with a default, so picRepository
     * never receives a null module.
     */
    private IconCenterModule iconCenterModule;

    /**
     * All wiring happens in initialize; instances come only from Builder.build, which has already
     * checked that an AppModule is present.
     */
    private DaggerAppComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builds a new map with new builder objects on every call, so each injection of the
     * application gets its own builders. The four keys match the router service keys used for the
     * same modules, and the capacity of 4 equals the number of puts.
     */
    private Map<String, SubComponentBuilder> subComponentBuilders() {
        return MapBuilder.<String, SubComponentBuilder>newMapBuilder(4)
                .put("UserCenter", new UserCenterComponentBuilder())
                .put("Address_Manager", new AddressComponentBuilder())
                .put("order_center", new OrderCenterComponentBuilder())
                .put("after_sale", new AfterSaleCenterComponentBuilder())
                .build();
    }

    /**
     * Each call creates a new protocol object, but it passes the cached channel Integer, so every
     * instance receives the same value.
     */
    private UserCenterProtocolImpl userCenterProtocol() {
        return new UserCenterProtocolImpl(componentChannel.get());
    }

    private AddressManagerProtocolImpl addressManagerProtocol() {
        return new AddressManagerProtocolImpl(componentChannel.get());
    }

    /**
     * Gets the cached application Context, so the module method behind it has run at most once.
     */
    private SPMUBTProtocolImpl ubtProtocol() {
        return SPMUBTProtocolImpl_Factory.newSPMUBTProtocolImpl(application.get());
    }

    private OrderProtocolImpl orderProtocol() {
        return new OrderProtocolImpl(componentChannel.get());
    }

    /**
     * Eight entries, matching the capacity passed to newMapBuilder. The objects built with new
     * here are fresh on every call, while any values drawn from cached providers stay shared
     * between calls.
     */
    private Map<String, IRouterService> routerServices() {
        return MapBuilder.<String, IRouterService>newMapBuilder(8)
                .put("APP_COMPAT", new ProtocolAppCompatImpl())
                .put("UserCenter", userCenterProtocol())
                .put("LOCATION_MODULE", new LocationProtocolImpl())
                .put("Address_Manager", addressManagerProtocol())
                .put("UBT-BASE", ubtProtocol())
                .put("PAY_SERVICE", PayRouterServiceImpl_Factory.newPayRouterServiceImpl())
                .put("order_center", orderProtocol())
                .put("after_sale", new AfterSaleProtocolImpl())
                .build();
    }

    /**
     * Not cached: each call runs the IconCenterModule method again with a new PicRepositoryImpl,
     * so each injected activity gets the result of its own call.
     */
    private IPicRepository picRepository() {
        return IconCenterModule_ProvideIPicRepositoryFactory.proxyProvideIPicRepository(iconCenterModule, new PicRepositoryImpl());
    }

    /**
     * Field order matters because each create call captures the provider fields as they are at
     * that moment. For example, environmentProviderFactory needs application to be assigned
     * already, or it would hold null. DoubleCheck is lazy, so no module method runs here; each one
     * runs on its provider's first get.
     */
    private void initialize(final Builder builder) {
        this.componentChannel = DoubleCheck.provider(AppModule_ProvideComponenChannelFactory.create(builder.appModule));
        this.application = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(builder.appModule));
        this.environmentProviderFactory = EnvironmentProviderImpl_Factory.create(application);
        this.environmentProvider = DoubleCheck.provider(AppModule_ProvideEnvironmentProviderFactory.create(builder.appModule, environmentProviderFactory));
        // This single cached provider is shared by the Address and UserCenter components, so both
        // read the same cache repository instance.
        this.cacheRepository = DoubleCheck.provider(AppModule_ProvideCacheRepositoryProviderFactory.create(builder.appModule, CacheDataRepository_Factory.create()));
        this.iconCenterModule = builder.iconCenterModule;
    }

    @Override
    public void inject(BaseDaggerApplication application) {
        injectApplication(application);
    }

    /**
     * The two maps are rebuilt for each injection. The first environmentProvider.get() runs the
     * AppModule method with environmentProviderFactory, and later gets return that same object.
     */
    private BaseDaggerApplication injectApplication(BaseDaggerApplication instance) {
        BaseDaggerApplication_MembersInjector.injectSubComponentBuilders(instance, subComponentBuilders());
        BaseDaggerApplication_MembersInjector.injectRouterServices(instance, routerServices());
        BaseDaggerApplication_MembersInjector.injectEnvironmentProvider(instance, environmentProvider.get());
        return instance;
    }

    /**
     * Collects modules before construction. The builder is reused by reference in initialize, so
     * modules set here are the ones the providers wrap.
     */
    public static final class Builder {
        private AppModule appModule;
        private IconCenterModule iconCenterModule;

        private Builder() {
        }

        /**
         * AppModule is required: builder().build() without setAppModule throws
         * IllegalStateException with the module's canonical class name. An unset IconCenterModule
         * is replaced by a new default instead.
         */
        public AppComponent build() {
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if(iconCenterModule == null){
                iconCenterModule = new IconCenterModule();
            }
            return new DaggerAppComponent(this);
        }

        /**
         * A null argument fails here with NullPointerException from Preconditions, rather than
         * later in build.
         */
        public Builder setAppModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }
    }

    /**
     * Unlike the other three sub-component builders, this one has no default module:
     * createComponent before setModule throws IllegalStateException.
     */
    private final class UserCenterComponentBuilder implements UserCenterComponent.Builder {
        private UserCenterModule module;

        /**
         * Returns the component typed as Object. Callers that go through the builder map must cast
         * it to UserCenterComponent.
         */
        @Override
        public Object createComponent() {
            return build();
        }

        /**
         * Each call creates a separate component with its own DoubleCheck caches, so two builds
         * yield two independent sets of cached cases.
         */
        public UserCenterComponent build() {
            if (module == null) {
                throw new IllegalStateException(UserCenterModule.class.getCanonicalName() + " must be set");
            }
            return new UserCenterComponentImpl(this);
        }

        @Override
        public UserCenterComponentBuilder setModule(UserCenterModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }
    }

    /**
     * The module is optional. build() installs a new AddressModule when none is set and keeps it,
     * so later builds from the same builder reuse that module.
     */
    private final class AddressComponentBuilder implements AddressComponent.Builder {
        private AddressModule module;

        @Override
        public Object createComponent() {
            return build();
        }

        public AddressComponent build() {
            if (module == null) {
                module = new AddressModule();
            }
            return new AddressComponentImpl(this);
        }

        @Override
        public AddressComponentBuilder setModule(AddressModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

    }

    /**
     * Same pattern as the address builder: the module defaults to a new OrderCenterModule on the
     * first build and is then kept.
     */
    private final class OrderCenterComponentBuilder implements OrderCenterComponent.Builder {
        private OrderCenterModule module;

        @Override
        public Object createComponent() {
            return build();
        }

        public OrderCenterComponent build() {
            if (module == null) {
                module = new OrderCenterModule();
            }
            return new OrderCenterComponentImpl(this);
        }

        @Override
        public OrderCenterComponentBuilder setModule(OrderCenterModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

    }

    /**
     * Same default-module pattern. After a default is installed, calling setModule replaces it for
     * later builds only.
     */
    private final class AfterSaleCenterComponentBuilder implements AfterSaleCenterComponent.Builder {
        private AfterSaleCenterModule module;

        @Override
        public Object createComponent() {
            return build();
        }

        public AfterSaleCenterComponent build() {
            if (module == null) {
                module = new AfterSaleCenterModule();
            }
            return new AfterSaleCenterComponentImpl(this);
        }

        @Override
        public AfterSaleCenterComponentBuilder setModule(AfterSaleCenterModule module) {
            this.module = Preconditions.checkNotNull(module);
            return this;
        }

    }

    /**
     * Within this component only afterSaleCases is cached. The server controller and the two case
     * factories are unscoped and are read only when afterSaleCases is first resolved.
     */
    private final class AfterSaleCenterComponentImpl extends AfterSaleCenterComponent {
        private ASServerController_Factory serverControllerFactory;
        private AfterSaleCaseImpl_Factory afterSaleCaseFactory;
        private SISAfterSaleCaseImpl_Factory sisAfterSaleCaseFactory;
        private Provider<AAfterSaleCases> afterSaleCases;

        private AfterSaleCenterComponentImpl(AfterSaleCenterComponentBuilder builder) {
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final AfterSaleCenterComponentBuilder builder) {
            this.serverControllerFactory = ASServerController_Factory.create(componentChannel);
            this.afterSaleCaseFactory = AfterSaleCaseImpl_Factory.create(serverControllerFactory);
            this.sisAfterSaleCaseFactory = SISAfterSaleCaseImpl_Factory.create(serverControllerFactory);
            this.afterSaleCases = DoubleCheck.provider(AfterSaleCenterModule_ProvideAfterSaleCaseFactory.create(builder.module,componentChannel,afterSaleCaseFactory,sisAfterSaleCaseFactory));
        }

        /**
         * Each public inject method only forwards to a private helper. The helper returns the
         * instance, but that return value is not used.
         */
        @Override
        public void injectAfterSaleActivity(AfterSaleActivity afterSaleActivity) {
            injectAfterSaleActivity2(afterSaleActivity);
        }

        @Override
        public void injectRequestAfterSaleActivity(RequestAfterSaleActivity requestAfterSaleActivity) {
            injectRequestAfterSaleActivity2(requestAfterSaleActivity);
        }

        @Override
        public void injectServerResultActivity(ServerResultActivity serverResultActivity) {
            injectServerResultActivity2(serverResultActivity);
        }

        @Override
        public void injectAfterSaleV2ResultActivity(AfterSaleV2ResultActivity afterSaleV2ResultActivity) {
            injectAfterSaleV2ResultActivity2(afterSaleV2ResultActivity);
        }

        @Override
        public void injectRequestAfterSaleV2Activity(RequestAfterSaleV2Activity requestAfterSaleV2Activity) {
            injectRequestAfterSaleV2Activity2(requestAfterSaleV2Activity);
        }

        /**
         * All five after-sale screens receive the same cached AAfterSaleCases object for as long
         * as this component instance lives.
         */
        private AfterSaleActivity injectAfterSaleActivity2(AfterSaleActivity instance) {
            AfterSaleActivity_MembersInjector.injectAfterSaleCases(instance, afterSaleCases.get());
            return instance;
        }

        /**
         * The picture repository comes from the enclosing root through picRepository(), so each
         * request screen gets its own uncached result.
         */
        private RequestAfterSaleActivity injectRequestAfterSaleActivity2(RequestAfterSaleActivity instance) {
            RequestAfterSaleActivity_MembersInjector.injectAfterSaleCases(instance, afterSaleCases.get());
            RequestAfterSaleActivity_MembersInjector.injectPicRepository(instance, picRepository());
            return instance;
        }

        private ServerResultActivity injectServerResultActivity2(ServerResultActivity instance) {
            ServerResultActivity_MembersInjector.injectAfterSaleCases(instance, afterSaleCases.get());
            return instance;
        }

        private AfterSaleV2ResultActivity injectAfterSaleV2ResultActivity2(AfterSaleV2ResultActivity instance) {
            AfterSaleV2ResultActivity_MembersInjector.injectAfterSaleCases(instance, afterSaleCases.get());
            return instance;
        }

        private RequestAfterSaleV2Activity injectRequestAfterSaleV2Activity2(RequestAfterSaleV2Activity instance) {
            RequestAfterSaleV2Activity_MembersInjector.injectAfterSaleCases(instance, afterSaleCases.get());
            RequestAfterSaleV2Activity_MembersInjector.injectPicRepository(instance, picRepository());
            return instance;
        }
    }

    /**
     * Caches four values: the order repository, the pay case, the AOrderCase given to screens, and
     * the IOrderCase exposed through orderCase(). Its factories are unscoped.
     */
    private final class OrderCenterComponentImpl extends OrderCenterComponent {
        private Provider<IOrderCenterRepository> orderRepository;
        private Provider<APayCase> payCase;
        private OrderCaseImpl_Factory orderCaseFactory;
        private OrderDataRepository_Factory orderDataRepositoryFactory;
        private PayCaseImpl_Factory payCaseFactory;
        private OrderSISCaseImpl_Factory orderSisCaseFactory;
        private Provider<AOrderCase> orderCase;
        private Provider<IOrderCase> publicOrderCase;

        private OrderCenterComponentImpl(OrderCenterComponentBuilder builder) {
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final OrderCenterComponentBuilder builder) {
            this.orderCaseFactory = OrderCaseImpl_Factory.create(OrderController_Factory.create());
            // Uses its own NewOrderController_Factory; the SIS case below creates a separate one.
            this.orderDataRepositoryFactory = OrderDataRepository_Factory.create(componentChannel, NewOrderController_Factory.create());
            this.orderRepository = DoubleCheck.provider(OrderCenterModule_ProvideOrderRepositoryFactory.create(builder.module, orderDataRepositoryFactory));
            this.payCaseFactory = PayCaseImpl_Factory.create(PayNetController_Factory.create());
            // This cached pay case is the same one the SIS case factory receives and the one the
            // two pay screens get.
            this.payCase = DoubleCheck.provider(OrderCenterModule_ProvideOrderPayCaseFactory.create(builder.module, payCaseFactory));
            this.orderSisCaseFactory = OrderSISCaseImpl_Factory.create(orderRepository, NewOrderController_Factory.create(), payCase);
            // This and the next line feed the same two case factories to different module methods.
            // Each result sits behind its own DoubleCheck, so the two are cached separately.
            this.orderCase = DoubleCheck.provider(OrderCenterModule_ProvideAOrderCaseFactory.create(builder.module,componentChannel,orderCaseFactory,orderSisCaseFactory));
            this.publicOrderCase = DoubleCheck.provider(OrderCenterModule_ProvideRRALOrderCaseFactory.create(builder.module,componentChannel,orderCaseFactory,orderSisCaseFactory));
        }

        @Override
        public void injectOrderListActivity(OrderListActivity orderListActivity) {
            injectOrderListActivity2(orderListActivity);
        }

        @Override
        public void injectOrderDetailActivity(OrderDetailActivity orderDetailActivity) {
            injectOrderDetailActivity2(orderDetailActivity);
        }

        @Override
        public void injectOrderPayActivity(OrderPayActivity orderPayActivity) {
            injectOrderPayActivity2(orderPayActivity);
        }

        @Override
        public void injectOrderPayConfirmActivity(OrderPayConfirmActivity orderPayConfirmActivity) {
            injectOrderPayConfirmActivity2(orderPayConfirmActivity);
        }

        @Override
        public void injectOrderTabFragment(OrderTabFragment orderTabFragment) {
            injectOrderTabFragment2(orderTabFragment);
        }

        /**
         * Returns the IOrderCase cache, not the AOrderCase field of the same name that the list,
         * detail and tab screens receive.
         */
        @Override
        public IOrderCase orderCase() {
            return publicOrderCase.get();
        }

        /**
         * The list, detail and tab fragment all get the single cached AOrderCase held by this
         * component.
         */
        private OrderListActivity injectOrderListActivity2(OrderListActivity instance) {
            OrderListActivity_MembersInjector.injectOrderCase(instance, orderCase.get());
            return instance;
        }

        private OrderDetailActivity injectOrderDetailActivity2(OrderDetailActivity instance) {
            OrderDetailActivity_MembersInjector.injectOrderCase(instance, orderCase.get());
            return instance;
        }

        /**
         * Both pay screens receive the cached APayCase, so payment state kept in it is visible to
         * both within one component instance.
         */
        private OrderPayActivity injectOrderPayActivity2(OrderPayActivity instance) {
            OrderPayActivity_MembersInjector.injectPayCase(instance, payCase.get());
            return instance;
        }

        private OrderPayConfirmActivity injectOrderPayConfirmActivity2(OrderPayConfirmActivity instance) {
            OrderPayConfirmActivity_MembersInjector.injectPayCase(instance, payCase.get());
            return instance;
        }

        private OrderTabFragment injectOrderTabFragment2(OrderTabFragment instance) {
            OrderTabFragment_MembersInjector.injectOrderCase(instance, orderCase.get());
            return instance;
        }

    }

    /**
     * Caches two repositories and two case views built over one unscoped data repository factory,
     * which draws on the root's shared cache repository.
     */
    private final class AddressComponentImpl extends AddressComponent {
        private Provider<IAddressRepository> addressRepository;
        private Provider<IBasicAddressRepository> basicAddressRepository;
        private Provider<AAddressCase> addressCase;
        private Provider<IAddressCase> addressCaseService;
        private AddressDataRepository_Factory addressDataRepositoryFactory;
        private AddressCaseImpl_Factory addressCaseFactory;

        private AddressComponentImpl(AddressComponentBuilder builder) {
            initialize(builder);
        }

        @SuppressWarnings("unchecked")
        private void initialize(final AddressComponentBuilder builder) {
            this.addressDataRepositoryFactory = AddressDataRepository_Factory.create(AddressToCController_Factory.create(), AddressController_Factory.create(), cacheRepository);
            this.addressRepository = DoubleCheck.provider(AddressModule_ProvideAddressCenterRepositoryFactory.create(builder.module, addressDataRepositoryFactory));
            this.basicAddressRepository = DoubleCheck.provider(AddressModule_ProvideBasicAddressCenterRepositoryFactory.create(builder.module, addressDataRepositoryFactory));
            this.addressCaseFactory = AddressCaseImpl_Factory.create(addressRepository, basicAddressRepository);
            this.addressCase = DoubleCheck.provider(AddressModule_ProvideAddressCenterCaseFactory.create(builder.module, addressCaseFactory));
            // Built from the same case factory as addressCase, but through its own DoubleCheck, so
            // it is cached independently of the AAddressCase given to screens.
            this.addressCaseService = DoubleCheck.provider(AddressModule_ProvideIAddressCenterCaseFactory.create(builder.module, addressCaseFactory));
        }

        @Override
        public void inject(AddressManagerActivity addressManagerActivity) {
            injectAddressManagerActivity(addressManagerActivity);
        }

        @Override
        public void inject(AddressEditActivity addressEditActivity) {
            injectAddressEditActivity(addressEditActivity);
        }

        /**
         * Exposes the IAddressCase cache to callers outside this component. Repeated calls return
         * the same object.
         */
        @Override
        public IAddressCase getAddressCase() {
            return addressCaseService.get();
        }

        /**
         * The manager and edit screens both receive the one cached AAddressCase, so changes made
         * through it on one screen are visible to the other.
         */
        private AddressManagerActivity injectAddressManagerActivity(AddressManagerActivity instance) {
            AddressManagerActivity_MembersInjector.injectAddressCase(instance, addressCase.get());
            return instance;
        }

        private AddressEditActivity injectAddressEditActivity(AddressEditActivity instance) {
            AddressEditActivity_MembersInjector.injectAddressCase(instance, addressCase.get());
            return instance;
        }
    }

    /**
     * The only sub-component whose builder demands an explicit module. It draws on the root's
     * channel, application Context and cache repository.
     */
    private final class UserCenterComponentImpl extends UserCenterComponent {
        private Provider<IUCPresentationCase> presentationCase;
        private Provider<IUserCenterCase> userCenterCase;
        private Provider<IUserCenterRepository> userCenterRepository;
        private UserCenterController_Factory userCenterController;
        private UserCenterDataRepository_Factory userCenterDataRepositoryFactory;
        private UserCenterCaseImpl_Factory userCenterCaseFactory;

        private UserCenterComponentImpl(UserCenterComponentBuilder builder) {
            initialize(builder);
        }

        /**
         * Creates a new presenter for each injection. Both of its arguments come from DoubleCheck
         * caches, so every presenter shares the same two case objects.
         */
        private LoginPresenter createLoginPresenter() {
            return new LoginPresenter(presentationCase.get(), userCenterCase.get());
        }

        @SuppressWarnings("unchecked")
        private void initialize(final UserCenterComponentBuilder builder) {
            this.userCenterController = UserCenterController_Factory.create(componentChannel);
            this.userCenterDataRepositoryFactory = UserCenterDataRepository_Factory.create(application,
                    userCenterController, cacheRepository);
            this.userCenterRepository = DoubleCheck.provider(UserCenterModule_ProvideUserCenterRepositoryFactory.create(builder.module, userCenterDataRepositoryFactory));
            this.userCenterCaseFactory = UserCenterCaseImpl_Factory.create(application, userCenterRepository);
            this.userCenterCase = DoubleCheck.provider(UserCenterModule_ProvideIUserCenterCaseFactory.create(builder.module, userCenterCaseFactory));
            // Same case factory as userCenterCase, reached through a different module method and
            // cached separately.
            this.presentationCase = DoubleCheck.provider(UserCenterModule_ProvideUserCenterCaseFactory.create(builder.module, userCenterCaseFactory));
        }

        /**
         * Returns the same cached instance that each LoginPresenter receives as its second
         * argument.
         */
        @Override
        public IUserCenterCase getUserCenterCase() {
            return userCenterCase.get();
        }

        @Override
        public void inject(LoginActivity loginActivity) {
            injectLoginActivity(loginActivity);
        }

        /**
         * Presenter injection is the only member injection done for the login screen.
         */
        private LoginActivity injectLoginActivity(LoginActivity instance) {
            LoginActivity_MembersInjector.injectPresenter(instance, createLoginPresenter());
            return instance;
        }
    }
}
