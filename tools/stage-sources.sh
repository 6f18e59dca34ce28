# Stages src/main/java and stubs/ in target/src (hard links), less the paths that the pom's left.out names.
set -euo pipefail
rm -rf target/src; mkdir -p target; cp -al src/main/java target/src
if [ -d stubs ]; then cp -al stubs/. target/src/; rm -rf target/src/data; fi
for p in $*; do (cd target/src && rm -rf $p); done
