/*
 * Runs BaseWebservice against an echo server that returns the request envelope as the reply, so
 * each result's toString shows the operation and the parameters sent, in order. start() launches
 * that server once on a free port, and the failure test starts its own servers for the empty-reply
 * and no-reply cases.
 */
package com.weldevex.base.webservice;

import static org.junit.Assert.*;

import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;
import com.weldevex.base.exception.AppWebserviceHttpException;
import com.weldevex.base.exception.AppWebserviceNoneException;

import service.EchoWebservice;

public class BaseWebserviceTest {

	private static final String NS = "http://tempuri.org/";
	private static String url;

	@BeforeClass
	public static void start() throws Exception {
		url = "http://127.0.0.1:" + EchoWebservice.start(0).getAddress().getPort() + "/";
	}

	@Test
	public void getSyncDataByXmlSendsItsParametersInOrder() throws Exception {
		// The markup and the escaped ampersand come back unchanged, because the value is escaped
		// as XML text on the way out and unescaped when the reply is parsed.
		assertEquals("getSyncDataByXml[tranCode=T, loginName=li, xmlPara=<a b=\"1\">&amp;</a>]",
				BaseWebservice.getSyncDataByXml(null, url, NS, "T", "li", "<a b=\"1\">&amp;</a>").toString());
	}

	@Test
	public void getSyncDataByJsonSendsItsParametersInOrder() throws Exception {
		assertEquals("getSyncDataByJson[tranCode=T, loginName=u, jsonPara={}]",
				BaseWebservice.getSyncDataByJson(null, url, NS, "T", "u", "{}").toString());
	}

	@Test
	public void setMapByManyPairsNamesAndValuesByIndex() throws Exception {
		// Names and values pair by index, and the repeated a keeps its first position but takes
		// the last value, giving a=3, b=2.
		assertEquals("m[a=3, b=2]", BaseWebservice.setMapByMany(null, url, NS, "m",
				new String[]{"a", "b", "a"}, new Object[]{"1", "2", "3"}, NS + "m").toString());
	}

	@Test
	public void setMapByOneSendsOneParameterOrNone() throws Exception {
		assertEquals("m[a=1]", BaseWebservice.setMapByOne(null, url, NS, "m", "a", "1", NS + "m").toString());
		// A null name must end in AppWebserviceNoneException carrying this message rather than in
		// a result.
		assertEquals("Webservice返回为空", assertThrows(AppWebserviceNoneException.class,
				() -> BaseWebservice.setMapByOne(null, url, NS, "m", null, "1", NS + "m")).getMessage());
	}

	@Test(timeout = 20000)
	public void failuresBecomeHttpExceptions() throws Exception {
		HttpServer empty = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		empty.createContext("/", exchange -> {
			// A length of 0 makes the body chunked, and closing it at once sends it empty, so the
			// reply is a 200 with no XML in it.
			exchange.sendResponseHeaders(200, 0);
			exchange.getResponseBody().close();
		});
		empty.start();
		assertEquals("Webservice解析返回信息异常", failure(empty.getAddress().getPort()));
		// This ServerSocket listens but never accepts, so the connection is queued and no reply
		// ever comes; the call can only end on a timeout of its own, and the 20000 ms test limit
		// fails the test if none fires.
		assertEquals("Webservice连接异常", failure(new ServerSocket(0).getLocalPort()));
	}

	private static String failure(int port) {
		return assertThrows(AppWebserviceHttpException.class, () -> BaseWebservice.getSyncDataByXml(null,
				"http://127.0.0.1:" + port + "/", NS, "T", "u", "p")).getMessage();
	}
}
