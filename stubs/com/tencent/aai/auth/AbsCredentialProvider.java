// Stand-in for the Tencent Cloud real-time speech recognition SDK (AAI): credential provider base type.
package com.tencent.aai.auth;

public abstract class AbsCredentialProvider {
}
