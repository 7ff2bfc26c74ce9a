// Stand-in for the Google Play Billing client: the product type a purchases query asks for.
package com.android.billingclient.api;

public class QueryPurchasesParams {

    QueryPurchasesParams() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        public Builder setProductType(String productType) {
            return this;
        }

        public QueryPurchasesParams build() {
            return new QueryPurchasesParams();
        }
    }
}
