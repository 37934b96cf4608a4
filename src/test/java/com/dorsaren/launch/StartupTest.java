/*
 * Robolectric tests of the game's start-up, built on helpers from GameTestBase such as start() and
 * the backUrl field. The first test counts launches through KindnessApplication. The second sets a
 * SIM operator and then checks what the Bridge reports to the game. The last two check the
 * complaint contact numbers: they are either fetched from a local HTTP server or kept from
 * GameConfig when no server answers.
 */
package com.dorsaren.launch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.alsatra.sdk.GameConfig;
import com.norlevik.kindness.KindnessApplication;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

public class StartupTest extends GameTestBase {
	@Test
	public void launchCountGrowsWithEachStart() {
		GameApplication application = (GameApplication) RuntimeEnvironment.getApplication();
		// The count is already 1 before this explicit onCreate, so the application Robolectric
		// created counts as the first launch; a second onCreate raises it to 2.
		assertEquals(1, KindnessApplication.getInstance().getLaunchCount());
		application.onCreate();
		assertEquals(2, KindnessApplication.getInstance().getLaunchCount());
	}

	@Test
	public void initSetsWhatTheGameReads() throws Exception {
		TelephonyManager telephony = (TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE);
		// "46001" is one of the codes the PhoneUtils stub maps to provider type 1, so the values
		// asserted below are the ones for that SIM.
		shadowOf(telephony).setSimOperator("46001");
		start();
		Bridge bridge = Bridge.Instance();
		assertEquals(2, bridge.V_Image());
		assertEquals("1;2", bridge.GetConfig());
		assertEquals(1, bridge.ActivityControl());
		assertEquals(1, bridge.PackageType());
		assertEquals(1f, bridge.PackageDelayTime(), 0f);
		assertEquals(1, bridge.ScreenControl());
		assertEquals(0, bridge.Buy());
		assertEquals(1, bridge.ShowTip());
		assertEquals(0, bridge.ShowTipHD());
		assertEquals(0, bridge.DropFree());
		assertEquals(0, bridge.DropA());
		assertEquals(1, bridge.OSneeds());
		assertEquals("钻石礼盒体力复活", bridge.AddCharacters());
	}

	@Test
	public void complaintContactsComeFromTheServer() throws Exception {
		// Port 0 lets the system pick a free port, which is read back when backUrl is built; the
		// second 0 asks for the default backlog.
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// The handler ignores the request path and method and always answers this JSON, so
				// any path under "/" in backUrl reaches it.
				byte[] body = "{\"phone\":\"4001234567\",\"qq\":\"123456\",\"email\":\"kefu@localhost\"}".getBytes("UTF-8");
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		try {
			backUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/complain/link.php";
			start();
			// The contacts arrive on another thread, so this polls up to 50 times at 100 ms (about
			// 5 seconds) and stops as soon as the QQ number is "123456"; on timeout the loop just
			// ends and the asserts below fail.
			for (int i = 0; i < 50 && !"123456".equals(Bridge.Instance().TouShuQQNumber()); i++) {
				Thread.sleep(100);
			}
		} finally {
			// The server stops in finally even if start() throws, so the asserts after it only see
			// values stored while it was up.
			server.stop(0);
		}
		assertEquals("4001234567", Bridge.Instance().TouShuPhoneNumber());
		assertEquals("123456", Bridge.Instance().TouShuQQNumber());
		assertEquals("kefu@localhost", Bridge.Instance().TouShuQQEmail());
	}

	@Test
	public void complaintContactsStayWithoutServer() throws Exception {
		// This test sets no backUrl, so after the 300 ms wait these preset values must still be
		// the ones the Bridge reports.
		GameConfig.getInstance().setKefuInfo("1", "2", "3");
		start();
		Thread.sleep(300);
		assertEquals("1", Bridge.Instance().TouShuPhoneNumber());
		assertEquals("2", Bridge.Instance().TouShuQQNumber());
		assertEquals("3", Bridge.Instance().TouShuQQEmail());
	}
}
