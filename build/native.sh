#!/bin/bash
# Builds the app's own JNI library (src/main/c, System.loadLibrary("interfaces")) with this
# machine's gcc, for Arm or x86 alike, into the folder given (default target/native).
set -euo pipefail
cd "$(dirname "$0")/.."
out=${1:-target/native}; mkdir -p "$out"
JH=$(dirname "$(dirname "$(readlink -f "$(which javac)")")")
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" -o "$out/libinterfaces.so" src/main/c/*.c -lm
