/*
 * Checks request signing and the query built from it. The signature is SHA-1 over the app key,
 * then each parameter name followed by its value with names sorted (keyword, latitude, radius),
 * then the secret, written as 40 upper-case hex digits. The query starts with appkey and sign and
 * then keeps the parameters in insertion order, radius before keyword.
 */
package cn.belrotra.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class HttpUtilsTest {

	@Test
	public void signsKeySortedParametersBetweenKeyAndSecret() throws Exception {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("radius", "2000");
		params.put("keyword", "cafe");
		params.put("latitude", "31.2");

		String plain = "key1" + "keywordcafe" + "latitude31.2" + "radius2000" + "secret9";
		byte[] digest = MessageDigest.getInstance("SHA-1").digest(plain.getBytes(StandardCharsets.UTF_8));
		// %040X pads with leading zeros, so a digest that starts with zero bytes still gives 40
		// characters.
		String expected = String.format("%040X", new BigInteger(1, digest));

		assertEquals(expected, HttpUtils.sign("key1", "secret9", params));
		String query = HttpUtils.buildSignedQuery("key1", "secret9", params);
		assertTrue(query, query.startsWith("appkey=key1&sign=" + expected + "&radius=2000&keyword=cafe"));
	}

	@Test
	public void escapesEachValueSoTheServerReadsWhatWasSigned() throws Exception {
		Map<String, String> params = new LinkedHashMap<String, String>();
		params.put("keyword", "亲子&乐园+1");
		// Three pairs means the & inside the value was escaped and did not split it; decoding the
		// third pair gives back exactly the text that was signed.
		String[] pairs = HttpUtils.buildSignedQuery("key1", "secret9", params).split("&");
		assertEquals(3, pairs.length);
		assertEquals("亲子&乐园+1", URLDecoder.decode(pairs[2].substring("keyword=".length()), "UTF-8"));
	}
}
