package com.norrarex.app2.networking;

import java.util.List;

public interface ListCallback extends ApiCallback {
    /**
     * The list is raw, so its element type is unchecked and receivers must cast each item.
     */
    void onListSuccess(List result);
}
