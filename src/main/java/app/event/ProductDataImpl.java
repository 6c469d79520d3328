/*
 * Value holder for a nullable Integer product id in the datatransport ProductData type. equals()
 * accepts any ProductData with a matching getProductId(), and two null ids count as equal.
 */
package app.event;

import com.google.android.datatransport.ProductData;

final class ProductDataImpl extends ProductData {
    private final Integer productId;

    ProductDataImpl(Integer productId) {
        this.productId = productId;
    }

    @Override
    public Integer getProductId() {
        return this.productId;
    }

    @Override
    public String toString() {
        return "ProductData{productId=" + this.productId + "}";
    }

    @Override
    public boolean equals(Object obj) {
        boolean result = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ProductData)) {
            return false;
        }
        Integer num = this.productId;
        Integer otherProductId = ((ProductData) obj).getProductId();
        if (num == null) {
            if (otherProductId != null) {
                result = false;
            }
            return result;
        } else if (!num.equals(otherProductId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer num = this.productId;
        // A null id hashes to 0 ^ 1000003 = 1000003; id 5 gives 5 ^ 1000003 = 1000006, since only
        // the low bits change.
        return (num == null ? 0 : num.hashCode()) ^ 1000003;
    }
}
