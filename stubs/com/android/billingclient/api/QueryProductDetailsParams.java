// Stand-in for the Google Play Billing client: the products a details query asks for.
package com.android.billingclient.api;

import java.util.List;

public class QueryProductDetailsParams {

    final List<Product> productList;

    QueryProductDetailsParams(List<Product> productList) {
        this.productList = productList;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {

        private List<Product> productList;

        public Builder setProductList(List<Product> productList) {
            this.productList = productList;
            return this;
        }

        public QueryProductDetailsParams build() {
            return new QueryProductDetailsParams(productList);
        }
    }

    /**
     * One product id and its type.
     */
    public static class Product {

        final String productId;

        Product(String productId) {
            this.productId = productId;
        }

        public static Builder newBuilder() {
            return new Builder();
        }

        public static class Builder {

            private String productId;

            public Builder setProductId(String productId) {
                this.productId = productId;
                return this;
            }

            /**
             * This stub ignores the type; Play Billing keeps it with the product.
             */
            public Builder setProductType(String productType) {
                return this;
            }

            public Product build() {
                return new Product(productId);
            }
        }
    }
}
