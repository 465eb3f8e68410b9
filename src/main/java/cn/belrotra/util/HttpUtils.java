/*
 * Sends signed GET requests and parses a list of businesses from JSON. httpGet builds its query
 * with buildSignedQuery, which calls sign over the sorted parameters, then reads the body line by
 * line, and errors give an empty string. parseBusinesses maps each entry of a "businesses" array
 * onto a BookBrief.
 */
package cn.belrotra.util;

import android.annotation.SuppressLint;

import cn.belrotra.DataApplication;
import cn.belrotra.model.BookBrief;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.apache.commons.codec.binary.Hex;
import org.apache.commons.codec.digest.DigestUtils;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpMethod;
import org.apache.commons.httpclient.URIException;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.params.HttpClientParams;
import org.apache.commons.httpclient.util.URIUtil;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("DefaultLocale")
public class HttpUtils {

    /**
     * Returns the whole response body as text. params must not be null, because sign and
     * buildSignedQuery both iterate over it.
     */
    public static String httpGet(String urlPath, String appKey, String appSecret, Map<String, String> params) {
        String queryString = buildSignedQuery(appKey, appSecret, params);

        StringBuffer sb = new StringBuffer();

        HttpClientParams httpClientParams = new HttpClientParams();
        // Waits at most one second for a connection from the connection manager.
        httpClientParams.setConnectionManagerTimeout(1000);
        HttpClient httpClient = new HttpClient(httpClientParams);
        HttpMethod method = new GetMethod(DataApplication.rewriteUrl(urlPath));

        try {
            if (queryString != null && !queryString.isEmpty()) {
                method.setQueryString(queryString);
            }
            httpClient.executeMethod(method);

            BufferedReader in = new BufferedReader(new InputStreamReader(method.getResponseBodyAsStream(), "UTF-8"));
            String str = "";
            // Each line is followed by the platform line separator, so a non-empty result always
            // ends with one.
            while ((str = in.readLine()) != null) {
                sb.append(str).append(System.getProperty("line.separator"));
            }
            in.close();
        } catch (URIException e) {
            // A URI or I/O failure discards any partial body, and the method returns "" rather
            // than null.
            sb.setLength(0);
        } catch (IOException e) {
            sb.setLength(0);
        } finally {
            method.releaseConnection();
        }
        return sb.toString();
    }

    public static String buildSignedQuery(String appKey, String appSecret, Map<String, String> params) {
        String sign = sign(appKey, appSecret, params);
        StringBuilder queryStringBuilder = new StringBuilder();
        // The query has appkey first, then sign, then each entry in the map's own iteration order.
        // The signature is made from raw values, while the query carries the escaped ones.
        queryStringBuilder.append("appkey").append("=").append(escapeQueryPart(appKey)).append("&").append("sign").append("=")
                .append(sign);
        for (Map.Entry<String, String> param : params.entrySet()) {
            queryStringBuilder.append('&').append(escapeQueryPart(param.getKey())).append('=')
                    .append(escapeQueryPart(param.getValue()));
        }
        return queryStringBuilder.toString();
    }

    private static String escapeQueryPart(String part) {
        if (part == null) {
            // A null key or value comes back as null, which StringBuilder appends as the text
            // "null".
            return null;
        }
        try {
            return URIUtil.encodeWithinQuery(part, "UTF-8");
        } catch (URIException e) {
            return part;
        }
    }

    public static ArrayList<BookBrief> parseBusinesses(String json) throws JSONException {
        ArrayList<BookBrief> businesstList = new ArrayList<BookBrief>();

        JSONObject jsonBase = new JSONObject(json);
        JSONArray jsonArray = jsonBase.getJSONArray("businesses");
        for (int i = 0; i < jsonArray.length(); i++) {
            // The cast requires each array element to be an object, and getString below throws
            // JSONException if any of the seven keys is missing.
            JSONObject jsonBusiness = (JSONObject) jsonArray.get(i);

            BookBrief business = new BookBrief();
            business.setKey(jsonBusiness.getString("business_id"));
            business.setTitle(jsonBusiness.getString("name"));
            business.setAuthor(jsonBusiness.getString("address"));
            business.setCover(jsonBusiness.getString("telephone"));
            business.setIntro(jsonBusiness.getString("categories"));
            business.setLastUpdate(jsonBusiness.getString("latitude"));
            business.setStatus(jsonBusiness.getString("longitude"));

            businesstList.add(business);
        }
        return businesstList;
    }

    /**
     * For appKey "k", secret "s" and params {b=2, a=1}, the signed text is "ka1b2s", and its SHA-1
     * digest is returned as 40 uppercase hex digits. Arrays.sort compares by UTF-16 code units, so
     * "Z" sorts before "a".
     */
    public static String sign(String appKey, String appSecret, Map<String, String> params) {
        // 按照参数名的字典结构升序排列
        String[] keyArray = params.keySet().toArray(new String[] {});
        Arrays.sort(keyArray);
        // 生成签名字符串
        StringBuilder signStringBuilder = new StringBuilder();
        signStringBuilder.append(appKey);
        for (String key : keyArray) {
            signStringBuilder.append(key).append(params.get(key));
        }
        String signString = signStringBuilder.append(appSecret).toString();

        byte[] signBytes = DigestUtils.sha(signString);
        return new String(Hex.encodeHex(signBytes)).toUpperCase();
    }

}
