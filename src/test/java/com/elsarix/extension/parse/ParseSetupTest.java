/*
 * Checks setupApplication end to end. It tests a call with too few arguments, then a first call
 * that sets Parse up, stores the app id and client key in shared preferences, tags the
 * installation with ANDROID_ID and registers one push receiver. A second call then answers false.
 * The other test shows ParseHelper using a receiver this app declares instead of registering one
 * at runtime.
 */
package com.elsarix.extension.parse;

import static com.elsarix.extension.parse.AirHost.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.adobe.fre.FREObject;
import com.parse.ParseInstallation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

/**
 * Parse can be set up once a JVM, so only one test here sets it up.
 */
@RunWith(RobolectricTestRunner.class)
public class ParseSetupTest
{
	@Test
	public void setupApplicationInitialisesParseOnce()
	{
		ParseContext context = AirHost.start( null );
		Application app = RuntimeEnvironment.getApplication();
		// Another app's receiver for the action doesn't stand in for one of this app's
		ComponentName other = new ComponentName( "com.example.other", "com.example.other.PushReceiver" );
		shadowOf( app.getPackageManager() ).addReceiverIfNotPresent( other );
		shadowOf( app.getPackageManager() ).addIntentFilterForReceiver( other, new IntentFilter( "com.parse.push.intent.RECEIVE" ) );
		// Before setup, getCurrentInstallation fails inside Parse and answers null.
		assertNull( call( context, "getCurrentInstallation" ) );
		// One argument is not enough: the call answers null, and the two-argument call after it
		// still returns true.
		assertNull( call( context, "setupApplication", FREObject.newObject( "app-id" ) ) );

		assertTrue( call( context, "setupApplication", FREObject.newObject( "app-id" ), FREObject.newObject( "client-key" ) ).getAsBool() );
		// A second setup answers false, and the preferences checked below still hold the first id
		// and key.
		assertFalse( call( context, "setupApplication", FREObject.newObject( "other-id" ), FREObject.newObject( "other-key" ) ).getAsBool() );

		// UniqueId comes from the ANDROID_ID that AirHost wrote into the secure settings.
		assertEquals( AirHost.ANDROID_ID, ParseInstallation.getCurrentInstallation().getString( "UniqueId" ) );
		SharedPreferences config = app.getSharedPreferences( "com.elsarix.extension.parse.config", Context.MODE_PRIVATE );
		assertEquals( "app-id", config.getString( "parse.applicationId", null ) );
		assertEquals( "client-key", config.getString( "parse.clientKey", null ) );
		// Exactly one receiver was registered at runtime; the other app's receiver for the same
		// action didn't count as this app's.
		assertEquals( 1, runtimeReceivers( app ) );
		assertFalse( call( context, "getCurrentInstallation" ).getAsString().isEmpty() );
	}

	@Test
	public void declaredReceiverIsUsedInsteadOfARuntimeOne()
	{
		Application app = RuntimeEnvironment.getApplication();
		ComponentName receiver = new ComponentName( app, ParseNotificationsReceiver.class );
		shadowOf( app.getPackageManager() ).addReceiverIfNotPresent( receiver );
		shadowOf( app.getPackageManager() ).addIntentFilterForReceiver( receiver, new IntentFilter( "com.parse.push.intent.RECEIVE" ) );

		// Here the app declares ParseNotificationsReceiver for the action, so the call succeeds
		// without registering a receiver at runtime.
		assertTrue( ParseHelper.registerPushNotificationsReceiver( app ) );
		assertEquals( 0, runtimeReceivers( app ) );
	}

	private static int runtimeReceivers( Application app )
	{
		// Counts only runtime-registered receivers that are ParseNotificationsReceiver instances,
		// so receivers of other types don't change the result.
		int count = 0;
		for (ShadowApplication.Wrapper wrapper : shadowOf( app ).getRegisteredReceivers())
		{
			if (wrapper.broadcastReceiver instanceof ParseNotificationsReceiver)
			{
				count++;
			}
		}
		return count;
	}
}
