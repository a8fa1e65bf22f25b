package com.obmefen.GoPeotry;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.anddev.andengine.util.Debug;
import org.anddev.andengine.util.StreamUtils;

/**
 * Reads the poem couplets of an asset: one couplet a line, its two halves split by "，".
 */
public class Read {
	private final List<String[]> mCouplets = new ArrayList<String[]>();

	public Read(Context pContext, String pAssetName) {
		BufferedReader reader = null;
		try {
			reader = new BufferedReader(new InputStreamReader(pContext.getAssets().open(pAssetName), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				String[] halves = line.trim().split("，");
				if (halves.length == 2)
					mCouplets.add(halves);
			}
		} catch (IOException e) {
			Debug.e("Error reading " + pAssetName, e);
		} finally {
			StreamUtils.closeStream(reader);
		}
	}

	/**
	 * Returns n+1 lines: [0] a poem line, [1] its true next line, [2..n] the next lines of n-1
	 * other couplets, all distinct.
	 */
	public String[] next(int n) {
		List<String[]> couplets = new ArrayList<String[]>(mCouplets);
		Collections.shuffle(couplets);
		String[] lines = new String[n + 1];
		lines[0] = couplets.get(0)[0];
		for (int i = 1; i <= n; i++)
			lines[i] = couplets.get(i - 1)[1];
		return lines;
	}
}
