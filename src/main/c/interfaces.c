/*
 * Native part of com.garnevo.glove.lib.algorithm.AlgoInterfaces (System.loadLibrary("interfaces")).
 *
 * computeDistance: derivative dynamic time warping (DDTW, Keogh & Pazzani) between two gestures.
 * Each gesture is a flat float array of frames, TEMPLATE_DIMENSION floats per frame, laid out as
 * in TemplateHelper.arrayListToFloatArray:
 *   [0] timeStamp, [1..5] calibrationF1..F5, [6..9] orgQ0..orgQ3, [10] zFrame.
 * The finger angles (0..MAXANGLE) and the quaternion are compared; timeStamp and the frame number
 * are not shape. The result is the summed squared derivative difference along the cheapest
 * warping path, rounded to an int, so it can be compared with TemplatePool.computeThreshold().
 *
 * getAuthHeader is not built here: it signs requests for the public cloud gateway.
 */
#include <jni.h>
#include <limits.h>
#include <math.h>
#include <stdlib.h>

#define TEMPLATE_DIMENSION 11 /* TemplatePool.TEMPLATEDIMENSION */
#define FIRST_FEATURE 1
#define FEATURE_COUNT 9       /* F1..F5, Q0..Q3 */
#define FINGER_COUNT 5
#define QUATERNION_SCALE 90.0 /* BluetoothDataProcessor.MAXANGLE: a quaternion component weighs like a finger */

/* Keogh & Pazzani derivative estimate of every feature; the ends copy their neighbour. */
static double *derivatives(const jfloat *frames, int count)
{
    double *values = malloc(sizeof(double) * (size_t)count * FEATURE_COUNT);
    double *result = malloc(sizeof(double) * (size_t)count * FEATURE_COUNT);
    if (values == NULL || result == NULL) {
        free(values);
        free(result);
        return NULL;
    }

    for (int i = 0; i < count; i++) {
        for (int f = 0; f < FEATURE_COUNT; f++) {
            double v = frames[i * TEMPLATE_DIMENSION + FIRST_FEATURE + f];
            values[i * FEATURE_COUNT + f] = f < FINGER_COUNT ? v : v * QUATERNION_SCALE;
        }
    }

    for (int i = 0; i < count; i++) {
        for (int f = 0; f < FEATURE_COUNT; f++) {
            double d = 0.0;
            if (count >= 3) {
                int c = i == 0 ? 1 : (i == count - 1 ? count - 2 : i);
                const double *p = values + f;
                d = ((p[c * FEATURE_COUNT] - p[(c - 1) * FEATURE_COUNT])
                     + (p[(c + 1) * FEATURE_COUNT] - p[(c - 1) * FEATURE_COUNT]) / 2.0) / 2.0;
            } else if (count == 2) {
                d = values[FEATURE_COUNT + f] - values[f];
            }
            result[i * FEATURE_COUNT + f] = d;
        }
    }

    free(values);
    return result;
}

static double ddtw(const double *a, int n, const double *b, int m)
{
    double *previous = malloc(sizeof(double) * (size_t)(m + 1));
    double *current = malloc(sizeof(double) * (size_t)(m + 1));
    if (previous == NULL || current == NULL) {
        free(previous);
        free(current);
        return HUGE_VAL;
    }

    previous[0] = 0.0;
    for (int j = 1; j <= m; j++) {
        previous[j] = HUGE_VAL;
    }

    for (int i = 1; i <= n; i++) {
        current[0] = HUGE_VAL;
        for (int j = 1; j <= m; j++) {
            double cost = 0.0;
            for (int f = 0; f < FEATURE_COUNT; f++) {
                double diff = a[(i - 1) * FEATURE_COUNT + f] - b[(j - 1) * FEATURE_COUNT + f];
                cost += diff * diff;
            }
            double best = previous[j - 1];
            if (previous[j] < best) best = previous[j];
            if (current[j - 1] < best) best = current[j - 1];
            current[j] = cost + best;
        }
        double *swap = previous;
        previous = current;
        current = swap;
    }

    double result = previous[m];
    free(previous);
    free(current);
    return result;
}

JNIEXPORT jint JNICALL
Java_com_garnevo_glove_lib_algorithm_AlgoInterfaces_computeDistance(JNIEnv *env, jobject thiz,
                                                                    jfloatArray mapping, jfloatArray mapped)
{
    (void)thiz;
    int n = (*env)->GetArrayLength(env, mapping) / TEMPLATE_DIMENSION;
    int m = (*env)->GetArrayLength(env, mapped) / TEMPLATE_DIMENSION;
    if (n == 0 || m == 0) {
        return n == m ? 0 : INT_MAX;
    }

    jfloat *a = (*env)->GetFloatArrayElements(env, mapping, NULL);
    jfloat *b = (*env)->GetFloatArrayElements(env, mapped, NULL);
    double *da = a == NULL ? NULL : derivatives(a, n);
    double *db = b == NULL ? NULL : derivatives(b, m);
    if (a != NULL) (*env)->ReleaseFloatArrayElements(env, mapping, a, JNI_ABORT);
    if (b != NULL) (*env)->ReleaseFloatArrayElements(env, mapped, b, JNI_ABORT);

    double distance = (da == NULL || db == NULL) ? HUGE_VAL : ddtw(da, n, db, m);
    free(da);
    free(db);

    return distance >= (double)INT_MAX ? INT_MAX : (jint)lround(distance);
}
