/*
 * Checks channel subscription through the extension. Subscribe is refused before setupApplication,
 * then two subscribes and one unsubscribe follow, with getSubscriptions polled until the SDK's
 * background changes show.
 */
package com.elsarix.extension.parse;

import static com.elsarix.extension.parse.AirHost.call;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.adobe.fre.FREArray;
import com.adobe.fre.FREObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SubscriptionsTest
{
	@Test
	public void channelsFollowSubscribeAfterSetup() throws Exception
	{
		ParseContext context = AirHost.start( null );
		// Before setup, subscribe answers false.
		assertFalse( call( context, "subscribe", FREObject.newObject( "news" ) ).getAsBool() );
		call( context, "setupApplication", FREObject.newObject( "app-id" ), FREObject.newObject( "client-key" ) );

		assertTrue( call( context, "subscribe", FREObject.newObject( "news" ) ).getAsBool() );
		assertTrue( call( context, "subscribe", FREObject.newObject( "sports" ) ).getAsBool() );
		assertEquals( Arrays.asList( "news", "sports" ), awaitSubscriptions( context, 2 ) );
		assertTrue( call( context, "unsubscribe", FREObject.newObject( "news" ) ).getAsBool() );
		assertEquals( Arrays.asList( "sports" ), awaitSubscriptions( context, 1 ) );
	}

	/** The SDK changes the channels on a background task: waits, bounded, for the given count. */
	private static List<String> awaitSubscriptions( ParseContext context, int count ) throws InterruptedException
	{
		List<String> channels = new ArrayList<String>();
		// Up to 100 reads 50 ms apart, about five seconds in all. If the count never matches, the
		// last read is returned and the caller's assertEquals fails.
		for (int tries = 0; tries < 100; tries++)
		{
			FREArray subs = (FREArray)call( context, "getSubscriptions" );
			channels.clear();
			for (int i = 0; i < subs.getLength(); i++)
			{
				channels.add( subs.getObjectAt( i ).getAsString() );
			}
			if (channels.size() == count)
			{
				break;
			}
			Thread.sleep( 50 );
		}
		// Sorted so the comparison doesn't depend on the order getSubscriptions returns.
		Collections.sort( channels );
		return channels;
	}
}
