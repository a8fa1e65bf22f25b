/*
 * Receives a broadcast and passes its context and intent unchanged to GoPeotry.launch.
 */
package com.obmefen.GoPeotry.Scene;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obmefen.GoPeotry.GoPeotry;

public class SelectLevelv12v1v extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		GoPeotry.launch(context,intent);
	}
}
