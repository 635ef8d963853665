/*
 * Tracks the device's connection type in a cached NetworkState shared by static methods.
 * refreshState queries the telephony and connectivity services of the tracked application and maps
 * the active network to a code. getCurrentState fills the cache lazily. Once registered, the
 * broadcast receiver refreshes the cache on each connectivity broadcast and then notifies
 * listeners. Both paths hold the NetworkUtils class lock, so a refresh and its notifications never
 * interleave with a lazy fill.
 */
package com.pritedor.core.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import app.activity.ActivityTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class NetworkUtils {

    /**
     * Replaced on every registerConnectivityReceiver call.
     */
    private static ConnectBroadcastReceiver connectReceiver;
    private static final List<NetworkListener> listeners = Collections.synchronizedList(new ArrayList<NetworkListener>());

    /**
     * Stays null until the first refresh succeeds. Each refresh replaces it with a new object
     * rather than changing the old one.
     */
    private static NetworkState cachedState;

    public static void registerConnectivityReceiver(Context context) {
        IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        connectReceiver = new ConnectBroadcastReceiver();
        ContextActions.registerReceiverSafely(context, connectReceiver, filter);
    }

    /**
     * The null check and refresh share the class lock with the receiver. If refreshState throws,
     * the cache stays null and null is returned.
     */
    public static NetworkState getCurrentState() {
        synchronized (NetworkUtils.class) {
            if (cachedState == null) {
                try {
                    refreshState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return cachedState;
    }

    /**
     * A failed lookup, including a null state, falls back to 0, the unknown-mobile code, so
     * isConnected then reports true.
     */
    public static int getNetworkType() {
        try {
            return getCurrentState().type;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static boolean isConnected() {
        // -1 means no active connection
        return getNetworkType() != -1;
    }

    /**
     * Runs only from the receiver, under the class lock. Null entries are removed during
     * iteration, and each listener is told it is connected when the type is not -1.
     */
    private static void notifyListeners() {
        Iterator<NetworkListener> iterator = listeners.iterator();
        while (iterator.hasNext()) {
            NetworkListener listener = iterator.next();
            if (listener != null) {
                listener.onNetworkChanged(cachedState.type != -1, cachedState);
            } else {
                iterator.remove();
            }
        }
    }

    /**
     * Maps the active network to a code. Examples: an LTE mobile network yields 4 and a Wi-Fi
     * network yields 1. An available connection that is neither Wi-Fi nor mobile is stored as -1,
     * the same as no connection.
     */
    private static void refreshState() {
        NetworkState state = new NetworkState();
        TelephonyManager phoneManager = (TelephonyManager) ActivityTracker.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
        String carrier = phoneManager.getSimOperatorName();
        ConnectivityManager cm = (ConnectivityManager) ActivityTracker.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        if (info != null && info.isAvailable()) {
            int connection_type = info.getType();
            int subtype = safeGetSubtype(info);
            if (connection_type == ConnectivityManager.TYPE_WIFI) {
                state.type = 1;
            } else if (connection_type == ConnectivityManager.TYPE_MOBILE) {
                //is mobile type
                switch (subtype) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GPRS: {
                        state.type = 2;
                        break;
                    }
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                    case TelephonyManager.NETWORK_TYPE_IWLAN: {
                        state.type = 3;
                        break;
                    }
                    case TelephonyManager.NETWORK_TYPE_LTE: {
                        state.type = 4;
                        break;
                    }
                    // Mobile subtypes not listed above map to 0, including the 0 that
                    // safeGetSubtype returns on failure.
                    default: {
                        state.type = 0;
                    }
                }
            } else {
                state.type = -1;
            }
            info.getExtraInfo();
        } else {
            state.type = -1;
        }
        cachedState = state;
    }

    /**
     * Guards the subtype read, so a throwing NetworkInfo still produces a mobile state of 0 rather
     * than aborting the refresh.
     */
    private static int safeGetSubtype(NetworkInfo info) {
        try {
            return info.getSubtype();
        } catch (Exception e) {
            e.printStackTrace();
            return 0; // UNKNOWN_TYPE
        }
    }

    public static class NetworkState {

        // -1: none, 0: unknown mobile, 1: wifi, 2: 2G, 3: 3G, 4: 4G
        public int type;
    }

    public static interface NetworkListener {

        void onNetworkChanged(boolean connected, NetworkState state);
    }

    public static class ConnectBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            //refresh internet state
            if (intent != null) {
                // Refresh and notify run together under the lock, so listeners see the state just
                // computed. An exception from either is printed and ends the handling of this
                // broadcast.
                synchronized (NetworkUtils.class) {
                    try {
                        refreshState();
                        notifyListeners();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
