/*
 * Declares GenerateNamesResponse as a class with no members, so its instances carry no data.
 */
package Valvator

class GenerateNamesResponse
