/*
 * Immutable value carrying a code, payload, priority and product data for the datatransport Event
 * API. The constructor drops its EventContext argument, so getEventContext() and toString() always
 * report null. equals() and hashCode() cover the other four fields.
 */
package app.event;

import com.google.android.datatransport.Event;
import com.google.android.datatransport.EventContext;
import com.google.android.datatransport.Priority;
import com.google.android.datatransport.ProductData;

final class EventImpl extends Event {
    private final Integer code;
    private final Object payload;
    private final Priority priority;
    private final ProductData productData;

    EventImpl(Integer code, Object payload, Priority priority, ProductData productData, EventContext eventContext) {
        this.code = code;
        // payload and priority are required: a null for either throws NullPointerException. code
        // and productData may be null.
        if (payload != null) {
            this.payload = payload;
            if (priority != null) {
                this.priority = priority;
                this.productData = productData;
                return;
            }
            throw new NullPointerException("Null priority");
        }
        throw new NullPointerException("Null payload");
    }

    @Override
    public Integer getCode() {
        return this.code;
    }

    @Override
    public EventContext getEventContext() {
        return null;
    }

    @Override
    public Object getPayload() {
        return this.payload;
    }

    @Override
    public Priority getPriority() {
        return this.priority;
    }

    @Override
    public ProductData getProductData() {
        return this.productData;
    }

    @Override
    public String toString() {
        return "Event{code=" + this.code + ", payload=" + this.payload + ", priority=" + this.priority + ", productData=" + this.productData + ", eventContext=" + null + "}";
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        boolean result = false;
        // Any Event can compare equal, not only EventImpl; code and productData match when both
        // are null, and the context is not compared.
        if (obj instanceof Event) {
            Event event = (Event) obj;
            Integer num = this.code;
            if ((num == null ? event.getCode() == null : num.equals(event.getCode())) && this.payload.equals(event.getPayload()) && this.priority.equals(event.getPriority())) {
                ProductData productData = this.productData;
                if (productData == null ? event.getProductData() == null : productData.equals(event.getProductData())) {
                    event.getEventContext();
                    result = true;
                }
            }
        }
        return result;
    }

    @Override
    public int hashCode() {
        Integer num = this.code;
        int hashCode = num == null ? 0 : num.hashCode();
        // Folds the fields in by xor and multiply with 1000003, with a null code or productData
        // contributing 0, so two EventImpls that are equal hash alike.
        return (((((((hashCode ^ 1000003) * 1000003) ^ this.payload.hashCode()) * 1000003) ^ this.priority.hashCode()) * 1000003) ^ (this.productData != null ? this.productData.hashCode() : 0)) * 1000003;
    }
}
