/*
 * Replaces System.in with one fixed line and checks that both GetPassword and InputCollector's
 * mandatory masked prompt return it unchanged. The real stream is restored in finally, so later
 * tests read the keyboard again even after a failure.
 */
package com.ibm.wbimonitor.dataservices.deployment;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

/** Where no masking library is loaded, the tools' password is read as typed. */
class GetPasswordTest {

	@Test
	void readsThePasswordAsTypedWithoutTheMaskingLibrary() {
		InputStream keyboard = System.in;
		System.setIn(new ByteArrayInputStream("secret\n".getBytes(StandardCharsets.UTF_8)));
		try {
			// The newline that ends the input line is not part of the returned value.
			assertEquals("secret", new GetPassword().getHiddenInput());
		} finally {
			System.setIn(keyboard);
		}
	}

	@Test
	void readsAMaskedPromptAsTypedWithoutTheMaskingLibrary() {
		InputStream keyboard = System.in;
		System.setIn(new ByteArrayInputStream("secret\n".getBytes(StandardCharsets.UTF_8)));
		try {
			// The flags are bits, so OR combines mandatory and masked in one argument.
			assertEquals("secret", new InputCollector().collectInput("pwd", InputCollector.TYPE_STRING,
					InputCollector.MANDATORY_INPUT | InputCollector.MASKED_INPUT, "Enter a password:"));
		} finally {
			System.setIn(keyboard);
		}
	}
}
