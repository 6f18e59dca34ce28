# Stages src/main/java in target/src (hard links), less the paths that the pom's left.out names.
set -euo pipefail
rm -rf target/src; mkdir -p target; cp -al src/main/java target/src
for p in $*; do (cd target/src && rm -rf $p); done
