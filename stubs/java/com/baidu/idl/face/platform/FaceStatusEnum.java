// Stand-in for the Baidu face liveness SDK (com.baidu.idl.face.platform), not served by any registry: Camera
// liveness behind a licence check, which always refuses here. The outcome of a liveness run.
package com.baidu.idl.face.platform;

public enum FaceStatusEnum {
    OK,
    Error_DetectTimeout,
    Error_LivenessTimeout,
    Error_Timeout
}
