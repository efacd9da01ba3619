/*
 * Builds SOAP 1.0 requests with ksoap2 in .NET style, sends them, and returns the response body as
 * a SoapObject. The two getSyncData methods build a SOAP action from the namespace and a fixed
 * method name. They pass ordered name/value pairs through setMapByMany into setWebservice, which
 * adds the pairs as request properties. setWebservice then calls the service through
 * AppHttpTransport with a fixed timeout. An empty response, an I/O failure or an XML parse failure
 * becomes one of the package's own exceptions.
 */
package com.weldevex.base.webservice;

import android.content.Context;

import com.weldevex.base.exception.AppWebserviceHttpException;
import com.weldevex.base.exception.AppWebserviceNoneException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.xmlpull.v1.XmlPullParserException;

public class BaseWebservice{
	
	/**
	 * Passed to every AppHttpTransport that setWebservice creates.
	 */
	private static final Integer TIMEOUT = 5000;
	
	public static SoapObject getSyncDataByXml(Context context, String urlStr, String namespace, String tranCode, String loginName, String xmlPara) throws AppWebserviceHttpException, AppWebserviceNoneException {
		String methodName = "getSyncDataByXml";
		String soapAction = null;
		// Joins namespace and method with exactly one slash, so "urn:a/" and "urn:a" both give
		// "urn:a/getSyncDataByXml".
		if (namespace.endsWith("/")) {
			soapAction = namespace + methodName;
		}else {
			soapAction = namespace + "/" + methodName;
		}
		return setMapByMany(context, urlStr, namespace, methodName, 
				new String[]{"tranCode", "loginName", "xmlPara"}, new Object[]{tranCode, loginName, xmlPara}, soapAction);
	}

	public static SoapObject getSyncDataByJson(Context context, String urlStr, String namespace, String tranCode, String loginName, String jsonPara) throws AppWebserviceHttpException, AppWebserviceNoneException {
		String methodName = "getSyncDataByJson";
		String soapAction = null;
		if (namespace.endsWith("/")) {
			soapAction = namespace + methodName;
		}else {
			soapAction = namespace + "/" + methodName;
		}
		return setMapByMany(context, urlStr, namespace, methodName, 
				new String[]{"tranCode", "loginName", "jsonPara"}, new Object[]{tranCode, loginName, jsonPara}, soapAction);
	}
	
	@Deprecated
	public static SoapObject setMapByOne(Context context, String urlStr, String namespace, String methodName, String name, String value, String soapAction) throws AppWebserviceHttpException, AppWebserviceNoneException {
		// A null name sends the request with no properties, and the value is then ignored.
		HashMap<Object,Object> hashMap = null;
		if (name != null) {
			hashMap = new LinkedHashMap<Object,Object>();
			hashMap.put(name, value);
		}
		return setWebservice(context, urlStr, namespace, methodName, hashMap, soapAction);
	}
	
	public static SoapObject setMapByMany(Context context, String urlStr, String namespace, String methodName, String[] names, Object[] values, String soapAction) throws AppWebserviceHttpException, AppWebserviceNoneException {
		HashMap<Object,Object> hashMap = new LinkedHashMap<Object,Object>();
		// Loops over values, so names must be at least as long as values, and any extra names are
		// dropped. A repeated name keeps its first position but takes its last value.
		for (int i = 0; i < values.length; i++) {
			hashMap.put(names[i], values[i]);
		}
		return setWebservice(context, urlStr, namespace, methodName, hashMap, soapAction);
	}
	
	private static SoapObject setWebservice(Context context, String urlStr, String namespace, String methodName, HashMap<Object,Object> hashMap, String soapAction) throws AppWebserviceHttpException, AppWebserviceNoneException {
		SoapObject result = null;
		SoapObject request = new SoapObject(namespace, methodName);
		if (hashMap != null) {
			Iterator<Map.Entry<Object, Object>> iter = hashMap.entrySet().iterator();
			while (iter.hasNext()) {
				Map.Entry<Object, Object> mapentry = iter.next();
				// Keys become property names through toString, in the map's insertion order.
				request.addProperty(mapentry.getKey().toString(),mapentry.getValue());
			}
		}
		SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER10);
		envelope.bodyOut = request;
		envelope.dotNet = true;
		envelope.setOutputSoapObject(request);
		AppHttpTransport ht = new AppHttpTransport(urlStr,TIMEOUT);
		try {
			ht.call(soapAction, envelope);
			// Raises AppWebserviceNoneException when the response is empty, so this method never
			// returns null.
			if (envelope.getResponse() == null) {
				throw new AppWebserviceNoneException("Webservice返回为空");
			}
			result = (SoapObject) envelope.bodyIn;
		} catch (IOException e) {
			throw new AppWebserviceHttpException("Webservice连接异常");
		} catch (XmlPullParserException e) {
			throw new AppWebserviceHttpException("Webservice解析返回信息异常");
		}
		return result;
	}
	
}
