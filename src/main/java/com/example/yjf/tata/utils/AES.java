/*
 * Turns a string into lowercase hex by XOR-ing each byte of its UTF-8 form with a cycling
 * secretKey character, and decrypt reverses the same steps.
 */
package com.example.yjf.tata.utils;

public class AES {
	private static final String secretKey="YOUR_AES_SECRET_KEY_23C";
	
	public static String encrypt(String msgbak)
	{
		String msg = msgbak;
		String enmsg="";
		try {
			msg=new String(msgbak.getBytes("UTF-8"), "iso-8859-1");
		} catch (Exception e) {
		}
		char[] queue =new char[msg.length()];
		int queueid=0;
		int keyPoint = 0;
		while (queueid < msg.length()) {
			// The key index wraps at 23, so secretKey needs at least 23 characters, and message
			// character 23 reuses key character 0.
			if(keyPoint==23) keyPoint = 0;

			queue[queueid] = (char) (msg.charAt(queueid) ^ secretKey.charAt(keyPoint));

			String hexval = Integer.toHexString(queue[queueid]);
			
			// Pads to two digits: a result of 0x0a gives "a", which is appended as "0a".
			if(hexval.length()==1) enmsg=enmsg+"0"+hexval;
			else enmsg=enmsg+hexval;

			queueid++;
			keyPoint++;
		}
		return enmsg;
	}
	
	public static String decrypt(String enmsg)
	{
		char[] queue =new char[enmsg.length()/2];
		int queueid=0;
		int keyPoint = 0;
		while (queueid < enmsg.length()/2) {
			if(keyPoint==23) keyPoint = 0;
			
			// Each hex pair gives one value. An odd trailing digit is ignored, and a non-hex pair
			// throws NumberFormatException.
			int iresult = Integer.valueOf(enmsg.substring(2*queueid,2*queueid+2), 16);
			queue[queueid] = (char) ((char)iresult ^ secretKey.charAt(keyPoint));
			queueid++;
			keyPoint++;
		}
		String msg="";
		try {
			msg=new String(String.valueOf(queue).getBytes("iso-8859-1"), "UTF-8");
		} catch (Exception e) {
		}
	    return msg;
	}
}
