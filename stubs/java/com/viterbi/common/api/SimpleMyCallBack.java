// Replacement for the maker's base library: the result callback of a request.
package com.viterbi.common.api;

import com.viterbi.common.entitys.APIException;
import com.viterbi.common.utils.ToastUtils;

public abstract class SimpleMyCallBack<T> {
    public abstract void onNext(T t);

    /**
     * Shows the error as a toast.
     */
    public void onError(APIException e) {
        ToastUtils.showShort(e.getMessage());
    }
}
