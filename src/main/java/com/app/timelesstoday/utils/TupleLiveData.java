/*
 * Combines two values into one Pair held by a MediatorLiveData, so a single observer sees both
 * together. The createTuple factories add sources whose callbacks rebuild the pair and emit null
 * whenever a needed half is null. The set and post methods replace the pair or one half, keeping
 * the other half from the current value, so they can emit a pair that holds a null half.
 */
package com.app.timelesstoday.utils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

import androidx.core.util.Pair;

import java.util.concurrent.atomic.AtomicReference;

public class TupleLiveData<T, P> extends MediatorLiveData<Pair<T, P>> {
    public static <T, P> TupleLiveData<T, P>
    createTuple(LiveData<T> liveData1, LiveData<P> liveData2) {
        TupleLiveData<T, P> tupleLive = new TupleLiveData<>();
        // Lambdas cannot reassign captured locals, so these holders keep the latest value of each
        // source where both callbacks can read it.
        final AtomicReference<T> mFirst = new AtomicReference<>();
        final AtomicReference<P> mSecond = new AtomicReference<>();
        tupleLive.addSource(liveData1, o -> {
            mFirst.set(o);
            P mSecond1 = mSecond.get();
            // A pair is emitted only when both latest values are non-null; e.g. liveData1 sending
            // "a" before liveData2 has sent anything gives null, and a later 5 from liveData2
            // gives Pair("a", 5).
            if (o != null && mSecond1 != null) {
                tupleLive.setValue(Pair.create(o, mSecond1));
            } else {
                tupleLive.setValue(null);
            }
        });
        tupleLive.addSource(liveData2, o -> {
            mSecond.set(o);
            T mFirst1 = mFirst.get();
            if (mFirst1 == null || o == null) {
                tupleLive.setValue(null);
            } else {
                tupleLive.setValue(Pair.create(mFirst1, o));
            }
        });
        return tupleLive;
    }

    public static <T, P> TupleLiveData<T, P>
    createTuple(T value, LiveData<P> liveData) {
        TupleLiveData<T, P> tupleLive = new TupleLiveData<>();
        // The fixed value is paired with each non-null emission; a null emission clears the tuple.
        tupleLive.addSource(liveData, o -> {
            if (o != null) {
                tupleLive.setValue(Pair.create(value, o));
            } else {
                tupleLive.setValue(null);
            }
        });
        return tupleLive;
    }

    public static <T, P> TupleLiveData<T, P>
    createTuple(LiveData<T> liveData, P value) {
        TupleLiveData<T, P> tupleLive = new TupleLiveData<>();
        tupleLive.addSource(liveData, o -> {
            if (o != null) {
                tupleLive.setValue(Pair.create(o, value));
            } else {
                tupleLive.setValue(null);
            }
        });
        return tupleLive;
    }

    public void setValues(T first, P second) {
        super.setValue(Pair.create(first, second));
    }

    public void postValues(T first, P second) {
        super.postValue(Pair.create(first, second));
    }

    public void setFirstValue(T itemWise) {
        // Keeps the current second half; before any value exists the second half becomes null.
        Pair<T, P> value = getValue();
        super.setValue(Pair.create(itemWise, value == null ? null : value.second));
    }

    public void postFirstValue(T itemWise) {
        // getValue returns the last value applied on the main thread, not one still queued by an
        // earlier post, so the kept half comes from that applied value.
        Pair<T, P> value = getValue();
        super.postValue(Pair.create(itemWise, value == null ? null : value.second));
    }

    public void setSecondValue(P stage) {
        Pair<T, P> value = getValue();
        super.setValue(Pair.create(value == null ? null : value.first, stage));
    }

    public void postSecondValue(P stage) {
        Pair<T, P> value = getValue();
        super.postValue(Pair.create(value == null ? null : value.first, stage));
    }

    public <S> void addSingleUseSource(LiveData<S> source, final Observer<? super S> onChanged) {
        // The source is removed before forwarding, so onChanged runs for the first value delivered
        // only, and sources are observed only while this LiveData has active observers.
        addSource(source, nextSourceValue -> {
            removeSource(source);
            onChanged.onChanged(nextSourceValue);
        });
    }

}
