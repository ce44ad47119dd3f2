/*
 * Request type for system news with no fields, so it sends no parameters.
 */
package com.talrirel.struct.common;

public class GetSystemNewsReq{
}
