/*
 * Turns XML text into a tree of e objects by reading events from a b reader in a loop. A sentinel
 * e built with nulls and -1 is the root and is what gets returned. The local current starts at
 * that root, is replaced by a new e built from it on each start event, moves back through c() on
 * each end event, and receives text through b(). Failures while creating the reader or parsing are
 * rethrown as RuntimeException carrying the cause's text.
 */
package smaato;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

public final class XmlTreeParser {
	
	private static final e parse(String doxsotm) {
		
		// getBytes uses the platform default charset, and the reader below decodes with the
		// default as well.
		ByteArrayInputStream byte_stream	=new ByteArrayInputStream(doxsotm.getBytes());
		return parse(byte_stream);
	}
	
	public static final e parse(InputStream stream) {
		InputStreamReader isr = new InputStreamReader(stream);
		b parser		= null;
		try{
			
			parser		=new b(isr);
			
		}catch (IOException e){
			
			throw new RuntimeException("Could not create xml parser."+e);
			
		}	 
		
		e parent	= new e(null, null, -1);
		e current = parent;
		Hashtable attrs;
		int i, n;
		int eventType;
		String data="";
		try {
			// event codes: 1 end of document, 2 start tag, 3 end tag, 4 text
			while (parser.e() != 1) 
			{
				// The value read here, before the event type, becomes the second argument of the
				// new e on start events.
				data	=parser.c();
				
				eventType =parser.a();
				
				if (eventType == 2) 
				{
					attrs = null;
					if ((n = parser.d()) > 0) 
					{
						attrs = new Hashtable();
						for (i = 0; i < n; i++) 
						{
							attrs.put(parser.a(i),parser.b(i));
						}
					}
					current = new e(current, data, attrs,eventType);
				} else if (eventType == 3) 
				{
					current = current.c();
				
				} else 
				{
					if (eventType == 4) 
					{
						current.b(parser.b());
						
					}
				}
			}
			return parent;
		} catch (Exception e) {
		
			throw new RuntimeException("Could not parse tree:"+e);
			
		}
	}
}
