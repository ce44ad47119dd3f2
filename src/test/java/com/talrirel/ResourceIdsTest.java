/*
 * Takes each static int field in the nested classes of com.talrirel.R and org.ellator.R, skipping
 * styleable, and compares it with the id the runtime resources give that name in package
 * com.talrirel. Names the resources do not know resolve to 0 and are skipped. The checked count
 * must end above zero, so the test cannot pass by matching nothing.
 */
package com.talrirel;

import static org.junit.Assert.assertEquals;

import android.content.res.Resources;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Every resource that aapt builds keeps the id that the committed R classes give it. */
@RunWith(RobolectricTestRunner.class)
public class ResourceIdsTest {

	@Test
	public void aaptIdsMatchTheCommittedRClasses() throws Exception {
		Resources res = RuntimeEnvironment.getApplication().getResources();
		int checked = 0;
		for (Class<?> r : new Class<?>[] { com.talrirel.R.class, org.ellator.R.class }) {
			for (Class<?> type : r.getClasses()) {
				// styleable holds attribute arrays and indexes rather than resource ids, so it is
				// not compared.
				if (type.getSimpleName().equals("styleable")) {
					continue;
				}
				for (Field f : type.getFields()) {
					if (!Modifier.isStatic(f.getModifiers()) || f.getType() != int.class) {
						continue;
					}
					// Both R classes are looked up under com.talrirel, so org.ellator resources
					// must be built into the app's package.
					int built = res.getIdentifier(f.getName(), type.getSimpleName(), "com.talrirel");
					if (built != 0) {
						assertEquals(type.getSimpleName() + "/" + f.getName(), f.getInt(null), built);
						checked++;
					}
				}
			}
		}
		// A spot check that string values load as well as ids.
		assertEquals("app_name", "城市通", res.getString(R.string.app_name));
		org.junit.Assert.assertTrue(checked > 0);
	}
}
