/*
 * Checks that starting the root activity runs the app's own application class and leaves that
 * activity as the runtime's current one.
 */
package app.mivifen.bmx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.appcelerator.titanium.TiApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class XBmxApplicationTest {
	@Test
	public void startRunsApplicationThroughWithRootActivityInFront() {
		XBmxActivity activity = Robolectric.buildActivity(XBmxActivity.class).setup().get();

		assertTrue(activity.getApplication() instanceof XBmxApplication);
		assertSame(activity, TiApplication.getAppCurrentActivity());
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("TiApplication")) {
			lines.add(item.msg);
		}
		// The test expects exactly these two TiApplication lines in this order, so any other line
		// under that tag fails it.
		assertEquals(List.of("App info: id app.mivifen.bmx, name X-BMX, version 1.1",
			"Runtime started"), lines);
	}
}
