package com.elsarix.extension.parse;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;
import com.parse.ParsePushBroadcastReceiver;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the AIR runtime and the device for the tests and the example: the AIR app's main
 * activity, registered as launcher, the device's ANDROID_ID, and the Parse push broadcasts.
 */
public class AirHost
{
	public static String TAG = AirHost.class.getSimpleName();

	public static String ANDROID_ID = "9774d56d682e549c";

	/** The AIR app's main activity. */
	public static class AppEntry extends Activity
	{
	}


	/**
	 * Builds the main activity from the launch intent (null for a plain start), hands it to the
	 * runtime and creates the extension's context as the runtime does.
	 */
	public static ParseContext start( Intent launchIntent )
	{
		Application app = RuntimeEnvironment.getApplication();
		Settings.Secure.putString( app.getContentResolver(), Settings.Secure.ANDROID_ID, ANDROID_ID );
		ComponentName entry = new ComponentName( app, AppEntry.class );
		ShadowPackageManager pm = shadowOf( app.getPackageManager() );
		pm.addActivityIfNotPresent( entry );
		IntentFilter launcher = new IntentFilter( Intent.ACTION_MAIN );
		launcher.addCategory( Intent.CATEGORY_LAUNCHER );
		pm.addIntentFilterForActivity( entry, launcher );
		FREContext.setActivity( Robolectric.buildActivity( AppEntry.class, launchIntent ).setup().get() );
		return (ParseContext)new ParseExtension().createContext( "" );
	}

	public static FREObject call( FREContext context, String name, FREObject... args )
	{
		return context.getFunctions().get( name ).call( context, args );
	}

	/** Broadcasts a Parse intent as the device delivers it. */
	public static void broadcast( String action, String channel, String json )
	{
		Intent intent = new Intent( action );
		intent.putExtra( "com.parse.Channel", channel );
		intent.putExtra( "com.parse.Data", json );
		RuntimeEnvironment.getApplication().sendBroadcast( intent );
		shadowOf( Looper.getMainLooper() ).idle();
	}

	public static void push( String channel, String json )
	{
		broadcast( ParsePushBroadcastReceiver.ACTION_PUSH_RECEIVE, channel, json );
	}

	public static List<String> codes( FREContext context )
	{
		List<String> codes = new ArrayList<String>();
		for (String[] event : context.getStatusEvents())
		{
			codes.add( event[0] );
		}
		return codes;
	}
}
