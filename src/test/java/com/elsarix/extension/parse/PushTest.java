/*
 * Exercises the push paths in Robolectric. It covers received broadcasts reported according to
 * application state, payloads and contexts that produce no events, and opening a notification
 * either through the open broadcast or through ParseCallbackActivity. It also checks
 * checkStartupData on three kinds of launch intent. Each test reads the events back from the
 * context in dispatch order.
 */
package com.elsarix.extension.parse;

import static com.elsarix.extension.parse.AirHost.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.adobe.fre.FREObject;
import com.elsarix.extension.parse.activities.ParseCallbackActivity;
import com.parse.ParsePushBroadcastReceiver;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushTest
{
	/**
	 * A valid Parse payload that the tests compare, as a string, with what comes back in events
	 * and intents.
	 */
	private static final String DATA = "{\"alert\":\"Hello\"}";

	/** A context whose setupApplication has registered the receiver on this test's application. */
	private ParseContext setUp()
	{
		ParseContext context = AirHost.start( null );
		// Cleared so that setupApplication registers a receiver on this test's new application
		// instead of keeping one left from an earlier test.
		ParseHelper.notificationsReceiver = null;
		// The result isn't checked, because Parse may already be set up in this JVM, in which case
		// the call answers false.
		call( context, "setupApplication", FREObject.newObject( "app-id" ), FREObject.newObject( "client-key" ) );
		return context;
	}

	@Test
	public void pushIsReportedByTheApplicationState() throws Exception
	{
		ParseContext context = setUp();
		call( context, "applicationActivate", FREObject.newObject( true ) );
		AirHost.push( "news", DATA );
		call( context, "applicationActivate", FREObject.newObject( false ) );
		AirHost.push( "news", DATA );

		// Each push gives two events: first the state-specific one, foreground after true and
		// background after false, then the generic received one.
		assertEquals( Arrays.asList( "parse:notification:received:foreground", "parse:notification:received",
				"parse:notification:received:background", "parse:notification:received" ), AirHost.codes( context ) );
		// The level of a received event carries both the channel and the raw data as a JSON
		// object.
		JSONObject payload = new JSONObject( context.getStatusEvents().get( 0 )[1] );
		assertEquals( "news", payload.getString( "com.parse.Channel" ) );
		assertEquals( DATA, payload.getString( "com.parse.Data" ) );
	}

	@Test
	public void pushWithoutContextOrWithInvalidDataDispatchesNothing()
	{
		ParseContext context = setUp();
		// A payload that isn't JSON dispatches nothing.
		AirHost.push( "news", "not json" );
		// dispose clears ParseExtension.context, so even the valid push after it has no context to
		// dispatch to.
		new ParseExtension().dispose();
		AirHost.push( "news", DATA );
		assertTrue( context.getStatusEvents().isEmpty() );
	}

	@Test
	public void openingAPushStartsTheLauncherAndSelects()
	{
		ParseContext context = setUp();
		// The open broadcast should start the launcher activity with the data and dispatch exactly
		// one selected event.
		AirHost.broadcast( ParsePushBroadcastReceiver.ACTION_PUSH_OPEN, "news", DATA );
		assertLauncherStartedWithDataAndSelected( context );
	}

	@Test
	public void callbackActivityStartsTheLauncherSelectsAndFinishes()
	{
		ParseContext context = AirHost.start( null );
		Intent intent = new Intent().putExtra( "com.parse.Data", DATA );
		// Created with only the data extra; creating it should start the launcher, dispatch
		// selected and finish the activity.
		ParseCallbackActivity activity = Robolectric.buildActivity( ParseCallbackActivity.class, intent ).create().get();
		assertLauncherStartedWithDataAndSelected( context );
		assertTrue( activity.isFinishing() );
	}

	@Test
	public void checkStartupDataSelectsOnlyANotificationLaunch() throws Exception
	{
		// A launch intent carrying Parse data counts as a notification launch and dispatches
		// selected, with the data inside the level's JSON.
		ParseContext context = AirHost.start( new Intent( Intent.ACTION_MAIN ).putExtra( "com.parse.Data", DATA ) );
		call( context, "checkStartupData" );
		assertEquals( Collections.singletonList( "parse:notification:selected" ), AirHost.codes( context ) );
		assertEquals( DATA, new JSONObject( context.getStatusEvents().get( 0 )[1] ).getString( "com.parse.Data" ) );

		// A plain launcher intent with no Parse data dispatches nothing.
		context = AirHost.start( new Intent( Intent.ACTION_MAIN ) );
		call( context, "checkStartupData" );
		assertTrue( context.getStatusEvents().isEmpty() );

		context = AirHost.start( new Intent( ParsePushBroadcastReceiver.ACTION_PUSH_RECEIVE )
				.putExtra( "com.parse.Channel", "news" ).putExtra( "com.parse.Data", DATA ) );
		// Set to background first, so the receive-intent launch is reported as background followed
		// by the generic received event.
		call( context, "applicationActivate", FREObject.newObject( false ) );
		call( context, "checkStartupData" );
		assertEquals( Arrays.asList( "parse:notification:received:background", "parse:notification:received" ), AirHost.codes( context ) );
	}

	private static void assertLauncherStartedWithDataAndSelected( ParseContext context )
	{
		// Takes the next activity start that Robolectric recorded; the launcher is the AppEntry
		// that AirHost registered.
		Intent started = shadowOf( RuntimeEnvironment.getApplication() ).getNextStartedActivity();
		assertEquals( AirHost.AppEntry.class.getName(), started.getComponent().getClassName() );
		assertEquals( DATA, started.getStringExtra( "com.parse.Data" ) );
		assertEquals( Collections.singletonList( "parse:notification:selected" ), AirHost.codes( context ) );
	}
}
