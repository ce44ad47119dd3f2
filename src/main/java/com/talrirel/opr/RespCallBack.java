/*
 * Receives a reply's text, or null after a failed request.
 */
package com.talrirel.opr;

public interface RespCallBack
{
	void execute(String response);
}
