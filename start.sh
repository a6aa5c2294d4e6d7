#!/usr/bin/env bash
# Builds Thirsty if needed and starts it in the stand-in game, in run/, reading commands from standard input.
set -euo pipefail
cd "$(dirname "$0")"
mvn -B -q process-classes org.apache.maven.plugins:maven-dependency-plugin:3.6.1:build-classpath \
    -Dmdep.includeScope=runtime -Dmdep.outputFile=target/classpath.txt
mkdir -p run
cd run
exec java -javaagent:../target/thirsty-1.0.0-agent.jar -cp "../target/classes:$(cat ../target/classpath.txt)" net.minecraft.client.main.Main
