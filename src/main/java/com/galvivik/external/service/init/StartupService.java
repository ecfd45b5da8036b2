/*
 * Configures the program's outbound service clients once at startup by copying endpoint URLs,
 * keys, tokens and other settings from injected configuration beans into injected client beans.
 * Spring fills every field by type and then calls the single init method, which makes one
 * registration call per client and returns nothing. Several clients share one configuration bean,
 * so changing that config's values changes every client that reads it. The class keeps no state of
 * its own beyond these references.
 */
package com.galvivik.external.service.init;

import com.galvivik.external.service.config.EwayBillBridgeServiceConfig;
import com.galvivik.external.service.config.NotificationConfig;
import com.galvivik.external.service.config.PaymentConfig;
import com.galvivik.external.service.config.PricingConfig;
import com.galvivik.external.service.config.RaasMetadataConfig;
import com.galvivik.external.service.config.RaasOrderCollectionConfig;
import com.galvivik.external.service.config.RaasOrderMetadataConfig;
import com.galvivik.external.service.config.VyomAddressServiceConfig;
import com.galvivik.external.service.config.WalletBillingConfig;
import com.rivigo.collections.client.service.RaasOrderCollectionClient;
import com.rivigo.raas.billing.client.service.OrderChargeServiceClient;
import com.rivigo.raas.billing.client.service.WalletBillingServiceClient;
import com.rivigo.raas.metadata.client.service.CompanyClient;
import com.rivigo.raas.metadata.client.service.CompanyKycClient;
import com.rivigo.raas.metadata.client.service.UserClient;
import com.rivigo.raas.order.metadata.FeedClient;
import com.rivigo.raas.order.metadata.OrderClient;
import com.rivigo.retail.pricing.engine.client.PricingClientService;
import com.rivigo.vyom.payment.client.service.GetPaymentServiceClient;
import com.rivigo.vyom.payment.client.service.WalletPaymentServiceClient;
import com.vyom.athena.base.enums.RequestSourceEnum;
import com.vyom.notification.client.GooglePlaceClientService;
import com.vyom.notification.client.SMSNotificationClientService;

import javax.annotation.PostConstruct;

import org.ewaybill.bridge.client.service.EWayBridgeClient;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.stereotype.Service;

@Service
@Qualifier("startupService")
public class StartupService {

    /**
     * The configuration beans supply the values; in this class each one is read only by the
     * register calls below.
     */
    @Autowired
    private EwayBillBridgeServiceConfig ewayBillBridgeServiceConfig;
    @Autowired
    private EWayBridgeClient            eWayBridgeClient;
    @Autowired
    private SMSNotificationClientService smsNotificationClientService;
    @Autowired
    private VyomAddressServiceConfig vyomAddressServiceConfig;
    @Autowired
    private RaasOrderCollectionConfig orderCollectionConfig;
    @Autowired
    private WalletBillingConfig walletBillingConfig;
    @Autowired
    private PaymentConfig paymentConfig;
    @Autowired
    private RaasOrderMetadataConfig raasOrderMetadataConfig;
    @Autowired
    private RaasMetadataConfig raasMetadataConfig;
    /**
     * Each client field in this class gets exactly one registration call in the init method below.
     */
    @Autowired
    private CompanyClient companyClient;
    @Autowired
    private CompanyKycClient companyKycClient;
    @Autowired
    private UserClient userClient;
    @Autowired
    private NotificationConfig notificationConfig;
    @Autowired
    private GooglePlaceClientService googlePlaceClientService;
    @Autowired
    private PricingClientService pricingClientService;
    @Autowired
    private PricingConfig pricingConfig;
    @Autowired
    private RaasOrderCollectionClient raasOrderCollectionClient;
    @Autowired
    private WalletBillingServiceClient walletBillingServiceClient;
    @Autowired
    private WalletPaymentServiceClient walletPaymentServiceClient;
    @Autowired
    private GetPaymentServiceClient getPaymentServiceClient;
    @Autowired
    private FeedClient feedClient;
    @Autowired
    private OrderClient orderClient;
    @Autowired
    private OrderChargeServiceClient orderChargeServiceClient;

    /**
     * Dynamically set client service urls and parameters
     */
    @PostConstruct
    public void startupService() {
        // @PostConstruct makes Spring run this once, after all fields are injected; an exception
        // from any call fails bean creation, so the registrations after it never run and the
        // application context does not start.
        eWayBridgeClient.register(ewayBillBridgeServiceConfig.getUrl(), ewayBillBridgeServiceConfig.getClientId(), ewayBillBridgeServiceConfig.getClientKey());

        // The notification client is tagged with RequestSourceEnum.DEMAND, the same source value
        // passed to both payment clients further down.
        smsNotificationClientService.registerWebServiceUrl(notificationConfig.getNotificationUrl(),
                RequestSourceEnum.DEMAND, notificationConfig.getAccessToken());

        // The company, user and company KYC clients all register with one metadata URL and access
        // token, so they always receive identical values.
        companyClient.registerWebServiceUrl(raasMetadataConfig.getRaasMetaDataUrl(),
                raasMetadataConfig.getAccessToken());

        userClient.registerWebServiceUrl(raasMetadataConfig.getRaasMetaDataUrl(),
                raasMetadataConfig.getAccessToken());

        companyKycClient.registerWebServiceUrl(raasMetadataConfig.getRaasMetaDataUrl(),
                raasMetadataConfig.getAccessToken());

        googlePlaceClientService.registerWebServiceUrl(vyomAddressServiceConfig.getVyomAddressServiceUrl());

        // The pricing client takes a username, password and source from PricingConfig in addition
        // to the base URL.
        pricingClientService.register(pricingConfig.getBaseUrl(), pricingConfig.getUsername(),
                pricingConfig.getPassword(), pricingConfig.getSource());

        raasOrderCollectionClient.registerWebServiceUrl(orderCollectionConfig.getUrl(),
                orderCollectionConfig.getKey(), orderCollectionConfig.getConfigName());

        walletBillingServiceClient.registerWebServiceUrl(walletBillingConfig.getUrl(),
                walletBillingConfig.getKey(), walletBillingConfig.getConfig());

        // The order charge client is registered with walletBillingConfig's URL, key and config,
        // exactly like the wallet billing client above; it has no configuration bean of its own.
        orderChargeServiceClient.registerWebServiceUrl(walletBillingConfig.getUrl(),
                walletBillingConfig.getKey(), walletBillingConfig.getConfig());

        walletPaymentServiceClient.registerWebServiceUrl(paymentConfig.getPaymentServiceBaseUrl(),
                RequestSourceEnum.DEMAND, paymentConfig.getDemandClientPassword(),
                paymentConfig.getDemandClientSecret(), paymentConfig.getConfigName());

        // Both payment clients receive identical arguments from PaymentConfig, including the
        // DEMAND source, password, secret and config name.
        getPaymentServiceClient.registerWebServiceUrl(paymentConfig.getPaymentServiceBaseUrl(),
                RequestSourceEnum.DEMAND, paymentConfig.getDemandClientPassword(),
                paymentConfig.getDemandClientSecret(), paymentConfig.getConfigName());

        feedClient.registerWebServiceUrl(raasOrderMetadataConfig.getRaasOrderMetaDataUrl(),
                raasOrderMetadataConfig.getAccessToken());

        // The feed and order clients share the order metadata URL and token, following the same
        // pattern as the metadata clients.
        orderClient.registerWebServiceUrl(raasOrderMetadataConfig.getRaasOrderMetaDataUrl(),
                raasOrderMetadataConfig.getAccessToken());
    }

}
