/*
 * Checks Read.next against the poetry asset for n from 2 to 4. It expects n+1 lines, with the true
 * next line after the first and n distinct answer lines that are all real second halves.
 */
package com.obmefen.GoPeotry;

import static org.junit.Assert.*;

import android.content.Context;

import com.obmefen.GoPeotry.Scene.GoPeotryTestCase;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReadTest {

	@Test
	public void nextGivesALineItsTrueNextLineAndDistinctOthers() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Map<String, String> couplets = GoPeotryTestCase.couplets(context);
		Read read = new Read(context, "poetry");
		for (int n = 2; n <= 4; n++) {
			String[] lines = read.next(n);
			assertEquals(n + 1, lines.length);
			assertEquals(couplets.get(lines[0]), lines[1]);
			// Entries 1 to n hold the answers; a set of size n means none repeat.
			assertEquals(n, new HashSet<String>(Arrays.asList(lines).subList(1, n + 1)).size());
			for (int i = 2; i <= n; i++)
				assertTrue(couplets.containsValue(lines[i]));
		}
	}
}
