/*
 * Fetches the device's public IP as text by reading the first line from checkip.amazonaws.com
 * through Firebase Performance's stream wrapper.
 */
package app.netinfo;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.concurrent.Callable;

public final class PublicIpFetcher implements Callable<Object>
{
	@Override
	public Object call()
	{
		String ip = "";
		try
		{
			URL whatismyip = new URL("https://checkip.amazonaws.com");
			try (BufferedReader in = new BufferedReader(new InputStreamReader(FirebasePerfUrlConnection.openStream(whatismyip))))
			{
				ip = in.readLine(); //you get the IP as a String
			}
		}
		catch (Exception e) {
			e.printStackTrace();
		}
		// Any exception yields the empty string, and an empty response body yields null, since
		// readLine returns null at the end of the stream.
		return ip;
	}
}
