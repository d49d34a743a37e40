/*
 * Downloads a text resource over HTTP on a background thread and reports success to a listener on
 * the main thread. When conn is still null, it opens a GET to the stored URL. When a caller has
 * placed a connection in conn beforehand, that connection is reused as a POST whose body is the
 * form-encoded postProperties. Extra headers come from requestProperties, and the response lines
 * are joined into mFeed, each followed by mDelimiter when one is set.
 */
package com.valvalio.liblotto.utils;

import android.net.Uri;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

	public class WebContent extends AsyncTask<Void, Void, Boolean> {
		  /**
		   * Holds the joined body after a successful run; a non-200 response still sets it to an
		   * empty string and reports true.
		   */
		  public String mFeed;
		  public String mDelimiter = null;
		  public HashMap requestProperties = null;
		  public HashMap postProperties = null;
		  public HttpURLConnection conn;
		  public String mAgent;
		  public FeedListener mListener;
		  private String url;

		  public interface FeedListener {
		      public void getFeed(boolean result);
		  }
		  
		  public WebContent(FeedListener listener, String url) {
			  this.mListener = listener;
			  this.url = url;
			  // A browser-style User-Agent sent with every request in place of the platform
			  // default.
			  this.mAgent = "Mozilla/5.0 " +
			          	    "(Windows NT 6.1; WOW64) " +
			          	    "AppleWebKit/537.36 (KHTML, like Gecko) " +
			          	    "Chrome/46.0.2490.80 Safari/537.36";
		  }
		  
		  private void applyRequestProperties() {
			  if (requestProperties != null) {
				  for (Map.Entry<String, String> property : 
					   (Set<Map.Entry<String, String>>) 
					   requestProperties.entrySet()) {
					  conn.setRequestProperty(property.getKey(), 
							  				  property.getValue());
				  }
			  }
		  }
		  
		  /**
		   * Requires postProperties to be non-null; pairs are percent-encoded into a query string,
		   * for example a=1&b=x%20y.
		   */
		  private String encodePostData() {
			  Uri.Builder builder = new Uri.Builder();
			  for (Map.Entry<String, String> property : 
				   (Set<Map.Entry<String, String>>) 
				   postProperties.entrySet()) {
				  builder.appendQueryParameter(property.getKey(), 
						  					   property.getValue());
			  }
			  return builder.build().getEncodedQuery();
		  }
		  
		  protected Boolean doInBackground(Void... params) {
		    StringBuilder builder = new StringBuilder();
		    boolean paramsInput = false;
		    
		    // Any exception below returns false and leaves mFeed as it was, which is null on a
		    // fresh instance.
		    try {
		      if (conn == null) {
		    	conn = (HttpURLConnection) new URL(url).openConnection();
		  		conn.setRequestMethod("GET");
		      }
		      else {
		    	paramsInput = true;
		  		conn.setRequestMethod("POST");
		  		conn.setDoInput(true);
		  		conn.setDoOutput(true);
		      }
	  		  conn.setReadTimeout(30000);
	  		  conn.setConnectTimeout(15000);
	  		  conn.setRequestProperty("User-Agent", mAgent);
	  		  
	  		  applyRequestProperties();
		  			  			
			  if (paramsInput) {
				OutputStream os = conn.getOutputStream();
			    BufferedWriter writer = 
			    		new BufferedWriter(new OutputStreamWriter(os, 
			    												  "UTF-8"));
			    writer.write(encodePostData());
			    writer.flush();
			    writer.close();
			    os.close();
			  } 
		  
		      int responseCode = conn.getResponseCode();
		      
		      if (responseCode == HttpURLConnection.HTTP_OK) {
		        BufferedReader reader = new BufferedReader(
		                new InputStreamReader(conn.getInputStream()));
		        String line;
		        // readLine strips line terminators, so without a delimiter the lines run together
		        // into one string.
		        while ((line = reader.readLine()) != null) {
		          builder.append(line);
		          if (mDelimiter != null) {
		              builder.append(mDelimiter);
		          }
		        }
		        reader.close();
		      }
		    } catch (IOException e) {
			  e.printStackTrace();
		      return false;
		    } catch (Exception e) {
		      Log.e("LottoRes: ", e.getMessage());
		      e.printStackTrace();
		      return false;
		    }

		    mFeed = builder.toString();
		    return true;
		  }
		  
		  protected void onPostExecute(Boolean result) {
			try {
			  // Runs on the UI thread; exceptions thrown by the listener are printed and not
			  // rethrown.
			  mListener.getFeed(result);
			} catch (Exception e) {
				e.printStackTrace();
			}
		  }
	  }
