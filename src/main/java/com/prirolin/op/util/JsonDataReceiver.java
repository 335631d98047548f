package com.prirolin.op.util;

import android.content.Context;

import org.json.JSONObject;

/**
 * Package-private receiver that keeps the Context given at construction.
 */
final class JsonDataReceiver
{
	private final Context context;

    /**
     * Create new data consumer
     */
    JsonDataReceiver(final Context context)
    {
        this.context = context;
    }

    /**
     * Callback for received data
     */
    public final void onDataReceived(JSONObject jsonObject)
    {
    }
}
