/*
 * Receives AppsFlyer attribution and conversion callbacks for the application. The
 * open-attribution and conversion-success callbacks iterate every entry of the supplied map,
 * reading each key and looking its value up again by that key. Every callback, the failure ones
 * included, reads the application's simpleName field.
 */
package app.di;

import com.appsflyer.AppsFlyerConversionListener;

import galdenia.mtel.loyalty.application.InvoiceMonsterApplication;

import java.util.Objects;

import java.util.Iterator;
import java.util.Map;

public final class AttributionListener implements AppsFlyerConversionListener {
    public final InvoiceMonsterApplication application;

    public AttributionListener(InvoiceMonsterApplication application) {
        this.application = application;
    }

    @Override
    public final void onAppOpenAttribution(Map<String, String> attributionData) {
        Iterator iterator = attributionData.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String whatever2 = application.simpleName;
            entry.getKey();
            attributionData.get(entry.getKey());
        }

    }

    @Override
    public final void onAttributionFailure(String errorMessage) {
        String whatever2 = application.simpleName;
    }

    @Override
    public final void onConversionDataFail(String errorMessage) {
        String whatever2 = application.simpleName;
    }

    @Override
    public final void onConversionDataSuccess(Map<String, Object> conversionData) {

        Iterator iterator = conversionData.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String w = application.simpleName;
            entry.getKey();
            // Objects.toString renders a null value as the text null rather than throwing.
            Objects.toString(conversionData.get(entry.getKey()));


        }
    }

}
