/*
 * Runs GetVersionCode.main with System.out redirected to a buffer and checks that the whole output
 * is the single version line.
 */
package air.com.gameaccount.foxwoods2.slots;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class GetVersionCodeTest
{
	@Test
	public void printsOnlyTheVersion()
	{
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut( new PrintStream( printed, true ) );
		try
		{
			GetVersionCode.main( new String[] { "ignored" } );
		}
		finally
		{
			// Restored in finally so that a throwing main doesn't leave later tests printing into
			// the buffer.
			System.setOut( out );
		}
		assertEquals( "2.012.1\n", printed.toString() );
	}
}
